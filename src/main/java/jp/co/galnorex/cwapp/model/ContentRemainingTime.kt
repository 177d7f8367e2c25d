/*
 * Converts a Duration into a remaining time with a single unit: days from 72 hours up, minutes
 * under one hour, whole hours otherwise, with zero as a zero-minute value.
 */
package jp.co.galnorex.cwapp.model

import jp.co.galnorex.cwapp.util.DateTimeUnit
import jp.co.galnorex.cwapp.util.Duration
import kotlinx.serialization.Serializable

/**
 * コンテンツの残り期間
 *
 * @property dateTimeUnit 残り期間の単位
 * @property value 残り期限時間
 */
@Serializable
class ContentRemainingTime private constructor(
    val dateTimeUnit: DateTimeUnit,
    val value: Int,
) {
    companion object {
        val zero: ContentRemainingTime = ContentRemainingTime(DateTimeUnit.Minute, 0)

        fun of(duration: Duration): ContentRemainingTime {
            return when {
                duration.inWholeHours >= 72 -> {
                    // 12時間以上の端数は1日に切り上げる
                    val day = duration.inWholeHours / 24
                    // For example, 85 hours gives 3 days with 13 hours left over, so the result is
                    // 4 days.
                    val adjustedDay = if (duration.inWholeHours % 24 >= 12) {
                        day + 1
                    } else {
                        day
                    }

                    ContentRemainingTime(DateTimeUnit.Day, adjustedDay)
                }
                duration.inWholeHours < 1 -> {
                    ContentRemainingTime(DateTimeUnit.Minute, duration.inWholeMinutes)
                }
                else -> {
                    // Covers 1 to 71 hours; leftover minutes are dropped, so 90 minutes gives 1
                    // hour.
                    ContentRemainingTime(DateTimeUnit.Hour, duration.inWholeHours)
                }
            }
        }
    }
}
