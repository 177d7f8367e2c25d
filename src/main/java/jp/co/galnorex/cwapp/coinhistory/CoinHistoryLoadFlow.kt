/*
 * Runs the first coin-history load: emits Loading, then fetches the balance and page 0 of the
 * histories in turn, and emits a single Refresh with both results.
 */
package jp.co.galnorex.cwapp.coinhistory

import jp.co.galnorex.cwapp.usecase.GetCoinHistories
import jp.co.galnorex.cwapp.usecase.None

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun CoinHistoryLoadFlow(actionCreator: CoinHistoryActionCreator, collector: FlowCollector<CoinHistoryAction>) {
    collector.emit(CoinHistoryAction.Loading)
    // The balance call finishes before the history call starts, and Refresh is emitted only after
    // both return.
    val stn = actionCreator._getCoinBalance.execute(None)
    val manga = actionCreator._getCoinHistories.execute(GetCoinHistories.GetCoinHistoriesRequest(0))
    collector.emit(CoinHistoryAction.Refresh(manga, stn))
}
