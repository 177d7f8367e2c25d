/*
 * Pure reducer that turns each recommendation list action into a copy of the state; only Data
 * replaces the comic list, so Loading and Error keep whatever comics were last loaded.
 */
package jp.co.galnorex.cwapp.recommendation

import jp.co.galnorex.cwapp.redux.Reducer
import jp.co.galnorex.cwapp.redux.Status

object RecommendedComicListReducer : Reducer<RecommendedComicListAction, RecommendedComicListState> {
    override fun reduce(
        action: RecommendedComicListAction,
        state: RecommendedComicListState
    ): RecommendedComicListState {
        // The when is exhaustive over the sealed action class, so a new action type needs a branch
        // here to compile.
        return when (action) {
            is RecommendedComicListAction.Data -> {
                state.copy(
                    status = Status.Success,
                    comics = action.comics
                )
            }
            is RecommendedComicListAction.Loading -> {
                state.copy(status = Status.Processing)
            }
            is RecommendedComicListAction.Error -> {
                // The failed action is kept with the error inside the status.
                state.copy(status = Status.Failure(action.error, action.action))
            }
        }
    }
}
