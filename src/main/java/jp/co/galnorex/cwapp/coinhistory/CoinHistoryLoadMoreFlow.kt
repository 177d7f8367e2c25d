/*
 * Fetches one given page of coin histories for paging, emitting Loading first and then LoadMore
 * with that page alone, without the balance.
 */
package jp.co.galnorex.cwapp.coinhistory

import jp.co.galnorex.cwapp.usecase.GetCoinHistories

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun CoinHistoryLoadMoreFlow(actionCreator: CoinHistoryActionCreator, page: Int, collector: FlowCollector<CoinHistoryAction>) {
    collector.emit(CoinHistoryAction.Loading)
    val coins = actionCreator._getCoinHistories.execute(GetCoinHistories.GetCoinHistoriesRequest(page))
    collector.emit(CoinHistoryAction.LoadMore(coins))
}
