/*
 * Builds each new state by copying the current one. Only Data replaces the comic list, so Loading
 * and Error keep the comics already shown.
 */
package jp.co.galnorex.cwapp.homerankinglist

import jp.co.galnorex.cwapp.redux.Reducer
import jp.co.galnorex.cwapp.redux.Status

object HomeRankingListReducer : Reducer<HomeRankingListAction, HomeRankingListState> {

    /**
     * The when covers every subtype of the sealed action class, so adding a subtype requires a
     * branch here.
     */
    override fun reduce(action: HomeRankingListAction, state: HomeRankingListState) = when (action) {
        is HomeRankingListAction.Init -> state.copy(status = Status.Success)
        is HomeRankingListAction.Loading -> state.copy(status = Status.Processing)
        is HomeRankingListAction.Error -> state.copy(status = Status.Failure(action.error, action.action))
        is HomeRankingListAction.Data -> state.copy(status = Status.Success, comics = action.comics)
    }
}
