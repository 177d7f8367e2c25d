/*
 * Maps each episode list action to a new state by copying the previous one. Only Load touches
 * episodes, so the list from the last Load stays in place during Processing and Failure.
 */
package jp.co.galnorex.cwapp.episodes.list

import jp.co.galnorex.cwapp.redux.Reducer
import jp.co.galnorex.cwapp.redux.Status

object EpisodeListReducer : Reducer<EpisodeListAction, EpisodeListState> {

    override fun reduce(action: EpisodeListAction, state: EpisodeListState): EpisodeListState {
        return when(action) {
            is EpisodeListAction.Init -> {
                state.copy(status = Status.Success)
            }
            is EpisodeListAction.Loading -> {
                state.copy(status = Status.Processing)
            }
            is EpisodeListAction.Load -> {
                // Replaces the list outright, so loading a later offset does not append to earlier
                // pages.
                state.copy(status = Status.Success, episodes = action.data)
            }
            is EpisodeListAction.Error -> {
                state.copy(status = Status.Failure(error = action.error, action = action.action))
            }
        }
    }
}
