/*
 * Loads the normal coin purchase screen in two stages. Loading is emitted before each fetch, so
 * the balance is published by UpdateCoinBalance before the vouchers arrive. InitNormal then
 * carries the balance and the sorted vouchers.
 */
package jp.co.galnorex.cwapp.coinpurchase

import jp.co.galnorex.cwapp.usecase.None
import kotlinx.coroutines.flow.FlowCollector

internal class CoinPurchaseNormalLoader(
    private val creator: CoinPurchaseActionCreator,
) {
    suspend fun load(collector: FlowCollector<CoinPurchaseAction>) {
        collector.emit(CoinPurchaseAction.Loading)
        val coinBalance = creator._getCoinBalance.execute(None)
        collector.emit(CoinPurchaseAction.UpdateCoinBalance(coinBalance))

        collector.emit(CoinPurchaseAction.Loading)
        val vouchers = creator._getVouchers.execute(None)
        // Orders vouchers by ascending coin total. sortedBy is stable, so vouchers with equal
        // totals keep their fetched order.
        val sortedVouchers = vouchers.sortedBy { it.totalCoin() }

        collector.emit(
            CoinPurchaseAction.InitNormal(
                coinBalance = coinBalance,
                vouchers = sortedVouchers
            )
        )
    }
}
