/*
 * Maps a serial status string to an enum constant through of().
 */
package jp.co.galnorex.cwapp.model.comic

import androidx.compose.runtime.Stable

@Stable
enum class SerialStatusModel(private val query: String) {
    ON_GOING("ongoing"),
    FINISHED("finished"),
    SUSPEND("suspend");

    companion object {
        fun of(value: String?): SerialStatusModel {
            // Matching is exact and case-sensitive, so null or an unknown value such as "Finished"
            // falls back to ON_GOING.
            return values().firstOrNull { it.query == value } ?: ON_GOING
        }
    }
}
