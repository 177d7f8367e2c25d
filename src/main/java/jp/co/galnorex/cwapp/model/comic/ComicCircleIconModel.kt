/*
 * Carries one comic's icon data linked to one episode, acting as both ComicModel and EpisodeModel
 * through its overridden IDs.
 */
package jp.co.galnorex.cwapp.model.comic

import jp.co.galnorex.cwapp.model.episode.EpisodeModel

class ComicCircleIconModel private constructor(
    override val comicId: String,
    override val episodeId: String,
    val thumbnail: String,
    val title: String,
    val containLatestUnreadEpisode: Boolean
) : ComicModel, EpisodeModel {
    companion object {
        /**
         * Callers pass title before thumbnail, the reverse of the private constructor's order, and
         * this factory swaps them back.
         */
        fun of(
            comicId: String,
            episodeId: String,
            title: String,
            thumbnail: String,
            containLatestUnreadEpisode: Boolean
        ) = ComicCircleIconModel(comicId, episodeId, thumbnail, title, containLatestUnreadEpisode)
    }
}
