/*
 * Holds a calendar date and time to the minute, with no time zone, that can be serialized, ordered
 * and cut back to its day.
 */
package jp.co.galnorex.cwapp.util

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class DateTime(
    val year: Int,
    val month: Int,
    val day: Int,
    val hour: Int,
    val minute: Int
) : Comparable<DateTime> {
    fun getDayOfWeek(): DayOfWeek {
        // The kotlinx LocalDateTime constructor throws on out-of-range fields, for example month
        // 13.
        return DayOfWeek.of(LocalDateTime(this.year, this.month, this.day, this.hour,this.minute).dayOfWeek)
    }

    fun strippedTime(): DateTime {
        return DateTime(
            year = this.year,
            month = this.month,
            day = this.day,
            hour = 0,
            minute = 0
        )
    }

    /**
     * Returns the first nonzero field difference from year down to minute, so only the sign is
     * meaningful; comparing month 3 with month 5 in the same year gives -2.
     */
    override operator fun compareTo(other: DateTime): Int {
        var ret: Int

        ret = this.year - other.year
        if (ret != 0) return ret

        ret = this.month - other.month
        if (ret != 0) return ret

        ret = this.day - other.day
        if (ret != 0) return ret

        ret = this.hour - other.hour
        if (ret != 0) return ret

        ret = this.minute - other.minute
        return ret
    }
}
