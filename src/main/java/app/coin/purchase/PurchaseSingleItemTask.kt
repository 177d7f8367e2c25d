package app.coin.purchase

import androidx.activity.ComponentActivity
import jp.co.galnorex.cwapp.android.ui.coin.purchase.CoinPurchaseViewModel

/**
 * Handles a single purchase: fetch details for a product and initiate purchase.
 */
class PurchaseSingleItemTask(
    private val viewModel: CoinPurchaseViewModel,
    private val productId: String,
    private val activity: ComponentActivity,
) {

    suspend fun execute() {
        val presenter = viewModel._billingPresenter
        // Throws when no details come back for the id; with several results only the first is
        // purchased.
        val billingDetail = presenter.getBillingDetails(listOf(productId)).first()
        presenter.requestPurchase(billingDetail, activity)
    }
}
