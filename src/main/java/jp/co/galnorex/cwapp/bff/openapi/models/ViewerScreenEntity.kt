/*
 * Describes the viewer screen's JSON payload as a kotlinx.serialization model, with each property
 * bound to a snake_case key through @SerialName. The reading start side is a nested enum.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ViewerScreenEntity (

    @SerialName("manuscripts")
    val manuscripts: List<ManuscriptEntity>,

    @SerialName("manuscript_expires_at")
    val manuscriptExpiresAt: String,

    @SerialName("start_position")
    val startPosition: ViewerScreenEntity.StartPosition,

    @SerialName("is_followed")
    val isFollowed: Boolean,

    @SerialName("is_liked")
    @Required
    val isLiked: Boolean = false,

    @SerialName("comic")
    val comic: ViewerComicEntity,

    @SerialName("current_episode")
    val currentEpisode: EpisodeEntity,

    @SerialName("recommendation_comics")
    val recommendationComics: ComicGroupEntity,

    @SerialName("latest_books")
    val latestBooks: List<BookEntity>,

    @SerialName("is_main_comic_label_followed")
    val isMainComicLabelFollowed: Boolean? = null,

    @SerialName("ad")
    val ad: ViewerAdEntity? = null,

    @SerialName("main_comic_label_detail")
    val mainComicLabelDetail: ComicLabelDetailEntity? = null,

    @SerialName("next_episode")
    val nextEpisode: EpisodeEntity? = null,

    @SerialName("prev_episode")
    val prevEpisode: EpisodeEntity? = null

) {

    @Serializable
    enum class StartPosition(val value: String) {
        @SerialName("left") left("left"),
        @SerialName("right") right("right"),
        /**
         * Each value field repeats its constant's serial name.
         */
        @SerialName("center") center("center");
    }
}
