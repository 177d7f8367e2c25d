/*
 * Holds the start and end DateTime of a limited free period. It can only be built through of(),
 * because the constructor is private.
 */
package jp.co.galnorex.cwapp.model.comic

import androidx.compose.runtime.Stable
import jp.co.galnorex.cwapp.util.DateTime
import kotlinx.serialization.Serializable

/**
 * Serializable requires both DateTime fields to be serializable by kotlinx.serialization.
 */
@Serializable
@Stable
class LimitedTimeFreePeriod private constructor(
    val startAt: DateTime,
    val endAt: DateTime
) {
    companion object {
        fun of(startAt: DateTime, endAt: DateTime): LimitedTimeFreePeriod {
            return LimitedTimeFreePeriod(
                startAt = startAt,
                endAt = endAt
            )
        }
    }
}
