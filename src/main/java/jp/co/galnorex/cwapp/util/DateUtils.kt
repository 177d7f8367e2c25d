/*
 * Converts between the system clock, ISO 8601 instant strings, epoch seconds and the app's
 * DateTime, which keeps only year to minute. Every conversion to local time uses the system
 * default time zone.
 */
package jp.co.galnorex.cwapp.util

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

object DateUtils {

    /**
     * 現在の日付・時間を返す
     */
    fun getCurrentDateTime(): DateTime {
        val localIns = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())

        return DateTime(
            year = localIns.year,
            month = localIns.monthNumber,
            day = localIns.dayOfMonth,
            hour = localIns.hour,
            minute = localIns.minute
        )
    }

    /**
     * 文字列を日付型に変換
     */
    fun getStringToDate(text: String): LocalDateTime {
        // Instant.parse needs text with an offset or Z, such as "...T00:00:00Z", and throws on
        // text it cannot parse.
        val instant = Instant.parse(text)
        return instant.toLocalDateTime(TimeZone.currentSystemDefault())
    }

    /**
     * ISO8601文字列を日付に変換する
     */
    fun isoStringToDateTime(isoString: String): DateTime {
        val dateTime = Instant.parse(isoString).toLocalDateTime(TimeZone.currentSystemDefault())
        return DateTime(
            year = dateTime.year,
            month = dateTime.monthNumber,
            day = dateTime.dayOfMonth,
            hour = dateTime.hour,
            minute = dateTime.minute
        )
    }

    /**
     * ISO8601文字列と現在の日付時刻の差分を取得する
     */
    fun isoStringToDuration(isoString: String): Duration? {
        val now = Clock.System.now()
        val target = Instant.parse(isoString)
        // Converts the target to local time and back in the same zone, then subtracts now, so a
        // positive diff means the target is ahead.
        val diff = target.toLocalDateTime(TimeZone.currentSystemDefault())
            .toInstant(TimeZone.currentSystemDefault())
            .minus(now)
        // Whole units truncate toward zero, so a target up to 59 seconds in the past gives
        // inWholeMinutes 0 and is still returned as a zero Duration.
        if (diff.inWholeMinutes < 0) {
            return null //  未来日時ではないので null を返す
        }
        // Each field is the whole span in that unit, not a remainder: a target 90 minutes ahead
        // gives days 0, hours 1, minutes 90.
        return Duration(
            inWholeDays = diff.inWholeDays.toInt(),
            inWholeHours = diff.inWholeHours.toInt(),
            inWholeMinutes = diff.inWholeMinutes.toInt()
        )
    }

    /**
     * Epoch seconds do not depend on the time zone.
     */
    fun getCurrentTimestamp(): Long {
        return Clock.System.now().epochSeconds
    }

    /**
     * Returns epoch seconds for midnight of today's local date; in a UTC+9 zone that midnight is
     * 15:00 UTC on the previous day.
     */
    fun getCurrentDayTimestamp(): Long {
        val localDateTime = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())

        val localDate = localDateTime.date
        val localTime = LocalTime(0, 0, 0)
        val localDateTimeWithZeroTime = LocalDateTime(localDate, localTime)

        return localDateTimeWithZeroTime.toInstant(TimeZone.currentSystemDefault()).epochSeconds
    }

    /**
     * タイムスタンプを日付に変換する
     */
    fun timestampToDateTime(timestamp: Long): DateTime {
        // Seconds of the instant are dropped when the DateTime is built.
        val dateTime = Instant.fromEpochSeconds(timestamp).toLocalDateTime(TimeZone.currentSystemDefault())
        return DateTime(
            year = dateTime.year,
            month = dateTime.monthNumber,
            day = dateTime.dayOfMonth,
            hour = dateTime.hour,
            minute = dateTime.minute
        )
    }
}
