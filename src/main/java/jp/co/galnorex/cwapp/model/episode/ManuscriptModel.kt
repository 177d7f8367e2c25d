/*
 * Holds an episode's pages together with a local expiry time, is created only through of(), and
 * reports whether that time has passed.
 */
package jp.co.galnorex.cwapp.model.episode

import jp.co.galnorex.cwapp.model.PageModel
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class ManuscriptModel private constructor(
    override val episodeId: String,
    val pages: List<PageModel>,
    private val expiresAt: LocalDateTime,
): EpisodeModel {
    fun isManuscriptExpired(): Boolean {
        // The current time is read in the device's default time zone and compared strictly, so at
        // exactly expiresAt the manuscript still counts as unexpired.
        return Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()) > expiresAt
    }

    companion object {
        fun of(
            episodeId: String,
            pages: List<PageModel>,
            expiresAt: LocalDateTime,
        ): ManuscriptModel {
            return ManuscriptModel(
                episodeId = episodeId,
                pages = pages,
                expiresAt = expiresAt
            )
        }
    }
}
