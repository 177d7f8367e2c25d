/*
 * A pure reducer that returns a copied CoinHistoryState for each coin history action and leaves
 * the old state unchanged.
 */
package jp.co.galnorex.cwapp.coinhistory

import jp.co.galnorex.cwapp.pagedsource.addNextPage
import jp.co.galnorex.cwapp.pagedsource.hasNextPage
import jp.co.galnorex.cwapp.redux.Reducer
import jp.co.galnorex.cwapp.redux.Status

object CoinHistoryReducer : Reducer<CoinHistoryAction, CoinHistoryState> {
    /**
     * Refresh replaces the list and the balance. LoadMore appends through addNextPage and keeps
     * coinBalance. Both compute hasNextPage from the newly received page alone. Error keeps the
     * list and balance, so earlier data stays beside the Failure status.
     */
    override fun reduce(action: CoinHistoryAction, state: CoinHistoryState) = when (action) {
        is CoinHistoryAction.Loading -> state.copy(status = Status.Processing)

        is CoinHistoryAction.Refresh -> state.copy(
            status = Status.Success,
            coinBalance = action.coinBalance,
            hasNextPage = action.data.hasNextPage(),
            pagedList = action.data
        )

        is CoinHistoryAction.LoadMore -> state.copy(
            status = Status.Success,
            hasNextPage = action.data.hasNextPage(),
            pagedList = state.pagedList.addNextPage(action.data)
        )

        is CoinHistoryAction.Error -> state.copy(status = Status.Failure(action.error, action.action))
    }
}
