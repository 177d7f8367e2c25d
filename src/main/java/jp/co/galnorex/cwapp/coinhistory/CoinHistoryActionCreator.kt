/*
 * Builds the asynchronous actions that load coin history. Each returns an AsyncAction whose flow
 * emits CoinHistoryAction values for the store to reduce.
 */
package jp.co.galnorex.cwapp.coinhistory

import jp.co.galnorex.cwapp.redux.Action
import jp.co.galnorex.cwapp.redux.AsyncAction
import jp.co.galnorex.cwapp.usecase.GetCoinBalance
import jp.co.galnorex.cwapp.usecase.GetCoinHistories
import jp.co.galnorex.cwapp.usecase.None
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CoinHistoryActionCreator(
    internal val _getCoinBalance: GetCoinBalance,
    internal val _getCoinHistories: GetCoinHistories
) {
    fun load(): AsyncAction = object : AsyncAction {
        override fun execute(): Flow<Action> = flow {
            // Loading goes first, so the state turns Processing before the balance and then the
            // first page at offset 0 are fetched in turn. Refresh is emitted only after both
            // return.
            emit(CoinHistoryAction.Loading)
            val coinBalance = _getCoinBalance.execute(None)
            val histories = _getCoinHistories.execute(GetCoinHistories.request(0))
            emit(CoinHistoryAction.Refresh(histories, coinBalance))
        }
    }

    fun loadMore(offset: Int): AsyncAction = object : AsyncAction {
        override fun execute(): Flow<Action> = flow {
            // No Loading is emitted here, so the status stays unchanged while the page at the
            // caller's offset is fetched.
            emit(CoinHistoryAction.LoadMore(_getCoinHistories.execute(GetCoinHistories.request(offset))))
        }
    }
}
