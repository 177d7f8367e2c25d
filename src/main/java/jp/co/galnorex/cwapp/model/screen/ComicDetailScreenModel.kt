/*
 * Bundles the data the comic detail screen shows: the comic's details, whether the user follows
 * it, the latest-published and read episode information, and related comic groups.
 */
package jp.co.galnorex.cwapp.model.screen

import androidx.compose.runtime.Stable

import jp.co.galnorex.cwapp.model.comic.ComicDetailModel
import jp.co.galnorex.cwapp.model.comic.group.RelatedGroupModel
import jp.co.galnorex.cwapp.model.episode.LatestPublishedReadEpisodesModel

/**
 * All properties are read-only vals, set once by of(), which is the only way to create an instance
 * because the constructor is private.
 */
@Stable
class ComicDetailScreenModel private constructor(
    val comicDetail: ComicDetailModel,
    val isFollowing: Boolean,
    val latestPublishedReadEpisodes: LatestPublishedReadEpisodesModel,
    val relatedComics: List<RelatedGroupModel>
) {
    companion object {
        fun of(
            comicDetail: ComicDetailModel,
            isFollowing: Boolean,
            latestPublishedReadEpisodes: LatestPublishedReadEpisodesModel,
            relatedComics: List<RelatedGroupModel>,
        ): ComicDetailScreenModel {
            return ComicDetailScreenModel(
                comicDetail = comicDetail,
                isFollowing = isFollowing,
                latestPublishedReadEpisodes = latestPublishedReadEpisodes,
                relatedComics = relatedComics,
            )
        }
    }
}
