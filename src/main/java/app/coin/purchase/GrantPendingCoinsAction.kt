/*
 * Grants coins for pending store purchases when invoked, after switching the screen state from
 * loading to done.
 */
package app.coin.purchase

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.android.ui.coin.purchase.CoinPurchaseViewModel
import jp.co.galnorex.cwapp.billing.notifier.PendingItem

internal class GrantPendingCoinsAction(
    private val loadingState: MutableState<Boolean>,
    private val doneState: MutableState<Boolean>,
    private val viewModel: CoinPurchaseViewModel,
    private val pendingItems: State<List<PendingItem.GrantCoin>>
) : () -> Unit {
    override fun invoke() {
        // Both flags change before the view model is asked to grant, so the screen leaves loading
        // and is marked done first.
        loadingState.value = false
        doneState.value = true
        // The pending purchases found at the store are passed on as they are.
        val selectedItems = pendingItems.value
        viewModel.grantCoinToPendingItem(selectedItems)
    }
}
