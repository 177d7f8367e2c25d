package app.coin.purchase

import jp.co.galnorex.cwapp.android.ui.coin.purchase.CoinPurchaseViewModel

/**
 * Initializes the billing status notifier of the ViewModel.
 */
class InitBillingNotifierTask(
    private val viewModel: CoinPurchaseViewModel,
) {

    /**
     * Sets no processing flag; only the notifier's own init runs.
     */
    suspend fun execute() {
        viewModel._billingNotifier.init()
    }
}
