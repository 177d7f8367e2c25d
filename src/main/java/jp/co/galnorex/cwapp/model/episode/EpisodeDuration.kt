/*
 * A serializable duration stored as a unit plus a count, built only through of, which turns an
 * hour count into whole days or hours.
 */
package jp.co.galnorex.cwapp.model.episode

import jp.co.galnorex.cwapp.util.DateTimeUnit
import kotlinx.serialization.Serializable

@Serializable
class EpisodeDuration private constructor(
    val dateTimeUnit: DateTimeUnit,
    val value: Int,
) {
    companion object {
        fun of(durationHours: Int): EpisodeDuration =
            if (durationHours > 24) {
                EpisodeDuration(DateTimeUnit.Day, durationHours / 24)
            } else {
                EpisodeDuration(DateTimeUnit.Hour, durationHours)
            }
    }
}
