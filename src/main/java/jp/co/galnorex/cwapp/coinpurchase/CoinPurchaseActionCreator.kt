/*
 * Builds lazy async actions for the coin purchase screen. Each execute() returns a new cold flow,
 * so no use case runs until that flow is collected, and each new collection does the work again.
 * The loaders are given this creator, so the use case fields stay public for them to read.
 */
package jp.co.galnorex.cwapp.coinpurchase

import jp.co.galnorex.cwapp.model.CoinBalanceModel
import jp.co.galnorex.cwapp.model.episode.EpisodeViewRestrictedModel
import jp.co.galnorex.cwapp.redux.Action
import jp.co.galnorex.cwapp.redux.AsyncAction
import jp.co.galnorex.cwapp.usecase.GetCoinBalance
import jp.co.galnorex.cwapp.usecase.GetVouchers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CoinPurchaseActionCreator(
    val _getCoinBalance: GetCoinBalance,
    val _getVouchers: GetVouchers,
) {
    fun load(): AsyncAction {
        return object : AsyncAction {
            override fun execute(): Flow<Action> {
                return flow { CoinPurchaseNormalLoader(this@CoinPurchaseActionCreator).load(this) }
            }
        }
    }

    /**
     * The returned action captures the episode and passes it to the insufficient loader on every
     * execution.
     */
    fun loadAndCalculateCoins(episode: EpisodeViewRestrictedModel): AsyncAction {
        return object : AsyncAction {
            override fun execute(): Flow<Action> {
                return flow { CoinPurchaseInsufficientLoader(this@CoinPurchaseActionCreator, episode).load(this) }
            }
        }
    }

    /**
     * This uses no use case; the flow passes the given balance straight to CoinBalanceUpdater.
     */
    fun update(coinBalance: CoinBalanceModel): AsyncAction {
        return object : AsyncAction {
            override fun execute(): Flow<Action> {
                return flow { CoinBalanceUpdater(coinBalance)(this) }
            }
        }
    }
}
