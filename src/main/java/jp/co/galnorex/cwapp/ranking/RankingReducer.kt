/*
 * Derives the next RankingState from each RankingAction, changing the status and, only on Data,
 * the category list.
 */
package jp.co.galnorex.cwapp.ranking

import jp.co.galnorex.cwapp.redux.Reducer
import jp.co.galnorex.cwapp.redux.Status

object RankingReducer : Reducer<RankingAction, RankingState> {
    override fun reduce(action: RankingAction, state: RankingState): RankingState = when (action) {
        // Loading and Error keep the previous categories in state; only Data replaces them.
        RankingAction.Loading -> state.copy(status = Status.Processing)
        is RankingAction.Data -> state.copy(
            status = Status.Success,
            rankingCategories = action.rankingCategories,
        )
        is RankingAction.Error -> state.copy(status = Status.Failure(action.error, action.action))
    }
}
