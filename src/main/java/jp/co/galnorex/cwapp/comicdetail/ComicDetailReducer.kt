/*
 * Folds comic-detail actions into a new state through copy, so any field an action does not set
 * keeps its previous value.
 */
package jp.co.galnorex.cwapp.comicdetail

import jp.co.galnorex.cwapp.redux.Reducer
import jp.co.galnorex.cwapp.redux.Status

object ComicDetailReducer : Reducer<ComicDetailAction, ComicDetailState> {
    override fun reduce(action: ComicDetailAction, state: ComicDetailState): ComicDetailState {
        // The when is exhaustive over the sealed action class, so a new action needs a branch
        // here. Loading and Error change only status, leaving an earlier comic and episodes in
        // place. Data replaces comic, follow flag, episodes and total count, and
        // UpdateFollowStatus also sets Success.
        return when (action) {
            is ComicDetailAction.Loading -> state.copy(status = Status.Processing)
            is ComicDetailAction.Data -> state.copy(
                                                status = Status.Success,
                                                comic = action.comic,
                                                isFollowing = action.isFollowing,
                                                episodes = action.latestPublishedReadEpisodes.episodes,
                                                episodeTotalCount = action.latestPublishedReadEpisodes.totalCount)
            is ComicDetailAction.UpdateFollowStatus -> state.copy(
                                                                        status = Status.Success,
                                                                        isFollowing = action.isFollowing)

            is ComicDetailAction.Error -> state.copy(status = Status.Failure(action.error, action.action))
        }
    }
}
