/*
 * Loads the data for the insufficient-coins screen. It emits Loading, fetches the coin balance and
 * then the vouchers through the creator's use cases, and emits a single InitInsufficient action
 * carrying both together with the episode model.
 */
package jp.co.galnorex.cwapp.coinpurchase

import jp.co.galnorex.cwapp.model.episode.EpisodeViewRestrictedModel
import jp.co.galnorex.cwapp.usecase.None
import kotlinx.coroutines.flow.FlowCollector

internal class CoinPurchaseInsufficientLoader(
    private val creator: CoinPurchaseActionCreator,
    private val episodeModel: EpisodeViewRestrictedModel
) {
    suspend fun load(collector: FlowCollector<CoinPurchaseAction>) {
        collector.emit(CoinPurchaseAction.Loading)

        val coinBalance = creator._getCoinBalance.execute(None)
        // Vouchers keep the order they were fetched in. The normal loader sorts them instead.
        val vouchers = creator._getVouchers.execute(None)

        collector.emit(
            CoinPurchaseAction.InitInsufficient(
                coinBalance = coinBalance,
                vouchers = vouchers,
                episode = episodeModel
            )
        )
    }
}
