/*
 * Lists every action the comic-detail reducer handles: loading started, full screen data, a
 * follow-status change, and a failure.
 */
package jp.co.galnorex.cwapp.comicdetail

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.model.comic.ComicDetailModel
import jp.co.galnorex.cwapp.model.episode.LatestPublishedReadEpisodesModel
import jp.co.galnorex.cwapp.redux.Action

sealed class ComicDetailAction : Action {
    data object Loading: ComicDetailAction()
    data class Data(
            val comic: ComicDetailModel,
            val latestPublishedReadEpisodes: LatestPublishedReadEpisodesModel,
            val isFollowing: Boolean) : ComicDetailAction()

    data class UpdateFollowStatus(val isFollowing: Boolean): ComicDetailAction()
    /**
     * The failed action travels with the error, and the reducer stores both in the failure status.
     */
    data class Error(val error: AppError, val action: Action) : ComicDetailAction()
}
