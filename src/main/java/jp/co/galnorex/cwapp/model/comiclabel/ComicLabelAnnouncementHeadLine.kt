/*
 * Immutable headline for a label announcement, holding an ID, title, publish time and URL, created
 * only through of.
 */
package jp.co.galnorex.cwapp.model.comiclabel

import androidx.compose.runtime.Stable
import jp.co.galnorex.cwapp.util.DateTime

@Stable
class ComicLabelAnnouncementHeadLine private constructor(
    val id: String,
    val title: String,
    val publishedAt: DateTime,
    val url: String,
) {
    companion object {
        /**
         * Forwards each argument to the private constructor; no value is checked or changed.
         */
        fun of(
            id: String,
            title: String,
            publishedAt: DateTime,
            url: String,
        ): ComicLabelAnnouncementHeadLine = ComicLabelAnnouncementHeadLine(
            id = id,
            title = title,
            publishedAt = publishedAt,
            url = url,
        )
    }
}
