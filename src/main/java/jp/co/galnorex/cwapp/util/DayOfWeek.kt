/*
 * Weekday enum ordered from Sunday, with a converter from java.time.DayOfWeek, whose order starts
 * at Monday, so the ordinals of matching days differ.
 */
package jp.co.galnorex.cwapp.util

enum class DayOfWeek {
    Sunday,
    Monday,
    Tuesday,
    Wednesday,
    Thursday,
    Friday,
    Saturday;

    companion object {
        /**
         * Maps each java.time constant by name; any value outside the seven listed throws
         * IllegalStateException through error.
         */
        fun of(day: java.time.DayOfWeek): DayOfWeek {
            return when (day) {
                java.time.DayOfWeek.MONDAY -> Monday
                java.time.DayOfWeek.TUESDAY -> Tuesday
                java.time.DayOfWeek.WEDNESDAY -> Wednesday
                java.time.DayOfWeek.THURSDAY -> Thursday
                java.time.DayOfWeek.FRIDAY -> Friday
                java.time.DayOfWeek.SATURDAY -> Saturday
                java.time.DayOfWeek.SUNDAY -> Sunday
                else -> error("定義されていない曜日です")
            }
        }
    }
}
