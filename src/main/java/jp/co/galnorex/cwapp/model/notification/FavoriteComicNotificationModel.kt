/*
 * Carries the comic id of a favorite-comic notification, mapped to the JSON key comic_id through
 * kotlinx.serialization.
 */
package jp.co.galnorex.cwapp.model.notification

import jp.co.galnorex.cwapp.model.comic.ComicModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FavoriteComicNotificationModel(
    @SerialName(value = "comic_id") override val comicId: String
) : ComicModel {
    companion object {
        /**
         * Wraps the given id unchanged, with no validation.
         */
        fun of(
            comicId: String
        ): FavoriteComicNotificationModel {
            return FavoriteComicNotificationModel(
                comicId = comicId
            )
        }
    }
}
