/*
 * Produces each new ranking list state by copying the previous one, so any field an action does
 * not set carries over unchanged.
 */
package jp.co.galnorex.cwapp.ranking.list

import jp.co.galnorex.cwapp.pagedsource.addNextPage
import jp.co.galnorex.cwapp.pagedsource.hasNextPage
import jp.co.galnorex.cwapp.redux.Reducer
import jp.co.galnorex.cwapp.redux.Status

object RankingListReducer : Reducer<RankingListAction, RankingListState> {
    override fun reduce(action: RankingListAction, state: RankingListState) = when (action) {
        // Init only marks success; the existing list and hasNextPage stay as they were.
        RankingListAction.Init -> {
            state.copy(status = Status.Success)
        }

        RankingListAction.Loading -> {
            state.copy(status = Status.Processing)
        }

        is RankingListAction.Error -> {
            state.copy(status = Status.Failure(action.error, action.action))
        }

        is RankingListAction.Refresh -> {
            // Refresh replaces the whole list with the fetched page, dropping any pages loaded
            // before.
            state.copy(
                status = Status.Success,
                hasNextPage = action.data.hasNextPage(),
                pagedList = action.data
            )
        }

        is RankingListAction.LoadMore -> {
            // LoadMore hands the existing list and the new page to addNextPage with comicId as the
            // key, while hasNextPage is computed from the new page alone rather than from the
            // merged list.
            state.copy(
                status = Status.Success,
                hasNextPage = action.data.hasNextPage(),
                pagedList = state.pagedList.addNextPage(action.data) { it.comicId }
            )
        }
    }
}
