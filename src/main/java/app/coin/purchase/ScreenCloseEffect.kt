/*
 * Pops the navigation back stack once the screen state asks to close; when the flag is false,
 * nothing happens.
 */
package app.coin.purchase

import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.coinpurchase.CoinPurchaseState

suspend fun CoinPurchaseEffects(
    navigator: MainNavigator,
    screenState: State<CoinPurchaseState>,
) {
    if (screenState.value.shouldCloseScreen) {
        navigator.navController.popBackStack()
    }
}
