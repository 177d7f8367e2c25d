/*
 * Emits a single coin-balance update action, carrying the balance model given at construction,
 * into whatever flow collector it is invoked with.
 */
package jp.co.galnorex.cwapp.coinpurchase

import jp.co.galnorex.cwapp.model.CoinBalanceModel
import jp.co.galnorex.cwapp.redux.Action

import kotlinx.coroutines.flow.FlowCollector

class CoinBalanceUpdater(
        private val balanceModel: CoinBalanceModel
) {
    suspend operator fun invoke(collector: FlowCollector<Action>){
        collector.emit(CoinPurchaseAction.UpdateCoinBalance(balanceModel))
    }
}
