/*
 * Reloads the store and recalculates coins for the episode, but only in INSUFFICIENT mode; every
 * other mode leaves the store untouched.
 */
package app.coin.purchase

import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.coinpurchase.CoinPurchaseState
import jp.co.galnorex.cwapp.coinpurchase.CoinPurchaseActionCreator
import jp.co.galnorex.cwapp.coinpurchase.CoinPurchaseMode
import jp.co.galnorex.cwapp.coinpurchase.CoinPurchaseStore
import jp.co.galnorex.cwapp.model.episode.EpisodeHeadLineModel
import kotlin.Lazy

suspend fun Content(
    store: CoinPurchaseStore,
    headLine: EpisodeHeadLineModel?,
    modeState: State<CoinPurchaseState>,
    creatorLazy: Lazy<CoinPurchaseActionCreator>,
) {
    // In INSUFFICIENT mode headLine must be non-null, or the !! below throws.
    if (modeState.value.mode == CoinPurchaseMode.INSUFFICIENT)
        store.dispatch(
            creatorLazy.value.loadAndCalculateCoins(
                headLine!!,
            )
        )
}
