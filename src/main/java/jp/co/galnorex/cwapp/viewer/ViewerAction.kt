/*
 * Defines the closed set of Redux actions for the viewer: a loading signal, an error paired with
 * an action, a bulk data payload, and single-value updates for follow, like and reading-direction
 * state. Being sealed, a when over ViewerAction can cover every case without an else branch.
 */
package jp.co.galnorex.cwapp.viewer

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.model.AfterReadingAdModel
import jp.co.galnorex.cwapp.model.ReadingDirectionModel
import jp.co.galnorex.cwapp.model.book.BookModel
import jp.co.galnorex.cwapp.model.comic.ViewerComicModel
import jp.co.galnorex.cwapp.model.comic.group.RelatedGroupModel
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelDetailModel
import jp.co.galnorex.cwapp.model.episode.EpisodeHeadLineModel
import jp.co.galnorex.cwapp.model.episode.ManuscriptModel
import jp.co.galnorex.cwapp.model.screen.AfterReadingType
import jp.co.galnorex.cwapp.redux.Action

/**
 * ViewerのReduxのAction. 必要に応じて管理していく状態を記載する
 */
sealed class ViewerAction : Action {
    /**
     * A data object carrying no payload, so every Loading is the same instance.
     */
    data object Loading : ViewerAction()

    /**
     * The paired action may be any Action, not only a ViewerAction.
     */
    data class Error(
        val error: AppError,
        val action: Action,
    ) : ViewerAction()

    /**
     * startPageIndex is the only required argument; every other field defaults to null.
     */
    data class Data(
        val manuscript: ManuscriptModel? = null,
        val currentEpisode: EpisodeHeadLineModel? = null,
        val prevEpisode: EpisodeHeadLineModel? = null,
        val nextEpisode: EpisodeHeadLineModel? = null,
        val isFollowingComic: Boolean? = null,
        val isMainComicLabelFollowed: Boolean? = null,
        val isLiked: Boolean? = null,
        val shouldDisplayAds: Boolean? = null,
        val ad: AfterReadingAdModel? = null,
        val comicLabelDetail: ComicLabelDetailModel? = null,
        val comic: ViewerComicModel? = null,
        val afterReadingType: AfterReadingType? = null,
        val recommendationComics: RelatedGroupModel? = null,
        val currentReadingDirection: ReadingDirectionModel? = null,
        val startPageIndex: Int,
        val latestBook: BookModel? = null
    ) : ViewerAction()

    /**
     * Carries the new follow state itself rather than a toggle, as do the two updates below.
     */
    data class UpdateFollowComicStatus(val isFollowing: Boolean) : ViewerAction()

    data class UpdateFollowLabelStatus(val isFollowing: Boolean) : ViewerAction()

    data class UpdateLikeStatus(val isLiked: Boolean) : ViewerAction()

    data class UpdateReadingDirection(
        val readingDirection: ReadingDirectionModel
    ) : ViewerAction()
}
