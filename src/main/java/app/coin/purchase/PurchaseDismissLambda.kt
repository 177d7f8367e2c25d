/*
 * Clears a shown flag, then pops the navigation back stack and resets the view model's billing
 * status in an order that kind chooses.
 */
package app.coin.purchase

import androidx.compose.runtime.MutableState

import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.ui.coin.purchase.CoinPurchaseViewModel

class PurchaseDismissLambda(
    val state: MutableState<Boolean>,
    val viewModel: CoinPurchaseViewModel,
    val navigator: MainNavigator,
    val kind: Int,
) : () -> Unit {
    /**
     * This constructor takes navigator before viewModel and always sets kind 3.
     */
    constructor(
        state: MutableState<Boolean>,
        navigator: MainNavigator,
        viewModel: CoinPurchaseViewModel,
    ) : this(state, viewModel, navigator, 3)

    override fun invoke() {
        // The flag is cleared first in every case, before any navigation or reset.
        state.value = false
        // Kind 3 leaves the screen before resetting the billing status
        if (kind == 3) {
            navigator.navController.popBackStack()
            viewModel.resetBillingStatus()
        } else {
            // Any kind other than 3 resets the status first and then pops.
            viewModel.resetBillingStatus()
            navigator.navController.popBackStack()
        }
    }
}
