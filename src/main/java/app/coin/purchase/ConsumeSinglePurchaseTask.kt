package app.coin.purchase

import com.android.billingclient.api.Purchase
import jp.co.galnorex.cwapp.android.ui.coin.purchase.CoinPurchaseViewModel
import jp.co.galnorex.cwapp.billing.ext.BillingDetails

/**
 * Consumes a single pending purchase with given purchase and billing details.
 */
class ConsumeSinglePurchaseTask(
    private val viewModel: CoinPurchaseViewModel,
    private val purchase: Purchase,
    private val details: BillingDetails,
) {

    suspend fun execute() {
        // Processing stays true through both consumption and the purchase refresh.
        viewModel._viewProcessing.emit(true)

        val presenter = viewModel._billingPresenter
        // Wrapped as a one-element pair list, the same shape the batch consume call takes.
        presenter.consumePendingPurchase(listOf(purchase to details))

        // Refresh local owned purchases after consumption
        presenter.fetchPurchase()

        viewModel._viewProcessing.emit(false)
    }
}
