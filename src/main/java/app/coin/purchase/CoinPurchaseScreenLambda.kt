/*
 * Bundles what the coin purchase screen needs (navigator, episode headline, two strings, store,
 * view model and screen binder) into a composable function object that draws the screen when
 * invoked.
 */
package app.coin.purchase

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.ui.coin.purchase.CoinPurchaseScreen
import jp.co.galnorex.cwapp.android.ui.coin.purchase.CoinPurchaseViewModel
import jp.co.galnorex.cwapp.coinpurchase.CoinPurchaseStore
import jp.co.galnorex.cwapp.model.episode.EpisodeHeadLineModel

class CoinPurchaseScreenLambda(
    val modifier: Modifier,
    val navigator: MainNavigator,
    val episode: EpisodeHeadLineModel,
    val label: String,
    val subtitle: String,
    val store: CoinPurchaseStore,
    val viewModel: CoinPurchaseViewModel,
    val binder: MainScreenBinder,
    val kind: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Kind 0 takes the first branch and any other value takes the second; both call
        // CoinPurchaseScreen with the same eight arguments in the same order.
        when (kind) {
            0 -> CoinPurchaseScreen(
                modifier,
                navigator,
                episode,
                label,
                subtitle,
                store,
                viewModel,
                binder
            )
            else ->
                CoinPurchaseScreen(
                    modifier,
                    navigator,
                    episode,
                    label,
                    subtitle,
                    store,
                    viewModel,
                    binder
                )
        }
    }
}
