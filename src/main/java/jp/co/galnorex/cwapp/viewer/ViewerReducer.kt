/*
 * Turns each viewer action into the next ViewerState by copying the current state. The reducer
 * keeps no state of its own, so each result depends only on the action and state passed in.
 * Loading, successful results and failures each set the shared status field, while the other
 * fields carry the data the screen shows.
 */
package jp.co.galnorex.cwapp.viewer

import jp.co.galnorex.cwapp.redux.Reducer
import jp.co.galnorex.cwapp.redux.Status

object ViewerReducer : Reducer<ViewerAction, ViewerState> {
    override fun reduce(action: ViewerAction, state: ViewerState): ViewerState {
        // This when is an expression with no else branch, so every ViewerAction subtype must be
        // handled here. Loading and Error change only the status, which leaves already loaded data
        // in place. Data overwrites every content field, so a null in the action clears that
        // field. Each Update case changes one field and marks the status Success.
        return when (action) {
            is ViewerAction.Loading -> state.copy(status = Status.Processing)

            is ViewerAction.Data -> state.copy(
                status = Status.Success,
                manuscript = action.manuscript,
                currentEpisode = action.currentEpisode,
                prevEpisode = action.prevEpisode,
                nextEpisode = action.nextEpisode,
                isFollowingComic = action.isFollowingComic,
                isFollowingMainComicLabel = action.isMainComicLabelFollowed,
                isLiked = action.isLiked,
                ad = action.ad,
                comicLabelDetail = action.comicLabelDetail,
                comic = action.comic,
                afterReadingType = action.afterReadingType,
                recommendationComics = action.recommendationComics,
                currentReadingDirection = action.currentReadingDirection,
                startPageIndex = action.startPageIndex,
                latestBook =  action.latestBook
            )

            is ViewerAction.UpdateReadingDirection -> state.copy(
                status = Status.Success,
                currentReadingDirection = action.readingDirection
            )

            is ViewerAction.UpdateFollowComicStatus -> state.copy(
                status = Status.Success,
                isFollowingComic = action.isFollowing
            )

            is ViewerAction.UpdateLikeStatus -> state.copy(
                status = Status.Success,
                isLiked = action.isLiked
            )

            is ViewerAction.UpdateFollowLabelStatus -> state.copy(
                status = Status.Success,
                isFollowingMainComicLabel = action.isFollowing
            )

            is ViewerAction.Error -> state.copy(
                status = Status.Failure(action.error, action.action)
            )
        }
    }
}
