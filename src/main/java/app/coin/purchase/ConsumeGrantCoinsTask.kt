/*
 * Consumes pending grant-coin purchases whose products have billing details, then refreshes owned
 * purchases, with the view model's processing flag set to true for the duration. execute looks up
 * billing details for each purchase's first product, drops purchases with no match, hands the rest
 * to the presenter for consumption, and then fetches purchases.
 */
package app.coin.purchase

import com.android.billingclient.api.Purchase
import jp.co.galnorex.cwapp.android.ui.coin.purchase.CoinPurchaseViewModel
import jp.co.galnorex.cwapp.billing.BillingContract
import jp.co.galnorex.cwapp.billing.ext.BillingDetails
import jp.co.galnorex.cwapp.billing.ext.getProductId
import jp.co.galnorex.cwapp.billing.notifier.PendingItem

/**
 * Consumes grant-coin pending purchases and refreshes local purchase state.
 */
class ConsumeGrantCoinsTask(
    private val viewModel: CoinPurchaseViewModel,
    private val grantCoins: List<PendingItem.GrantCoin>,
) {

    suspend fun execute() {
        viewModel._viewProcessing.emit(true)

        val presenter = viewModel._billingPresenter
        // Only purchases with matching billing details are consumed
        val consumePendingList = getBillingDetailsPairList(presenter, grantCoins)
            .filter { it.second != null }
            .map { (purchase, details) -> purchase to details!! }
        presenter.consumePendingPurchase(consumePendingList)

        // Refresh local owned purchases after consumption
        presenter.fetchPurchase()

        viewModel._viewProcessing.emit(false)
    }

    private suspend fun getBillingDetailsPairList(
        presenter: BillingContract.Presenter,
        products: List<PendingItem.GrantCoin>,
    ): List<Pair<Purchase, BillingDetails?>> {
        // Only the first product id of each purchase is looked up; any further products in the
        // same purchase are ignored.
        val ids = products.map { grant -> grant.purchase.products.first() }
        val listOfBillingDetails = presenter.getBillingDetails(ids)
        return products
            .map { grant ->
                val productId = grant.purchase.products.first()
                // A purchase with no matching details is paired with null, which execute filters
                // out; if several details share an id, find returns the first.
                grant.purchase to listOfBillingDetails
                    .find { it.getProductId() == productId }
            }
    }
}
