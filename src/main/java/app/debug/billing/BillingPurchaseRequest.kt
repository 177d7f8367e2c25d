/*
 * Starts a debug purchase of one product: fetches its billing details and hands the first result
 * to the presenter's purchase flow.
 */
package app.debug.billing

import androidx.activity.ComponentActivity
import jp.co.galnorex.cwapp.android.ui.debug.DebugViewModel
import jp.co.galnorex.cwapp.billing.BillingContract

class BillingPurchaseRequest(
    private val viewModel: DebugViewModel,
    private val productId: String,
    private val activity: ComponentActivity
) {
    suspend fun request() {
        // The purchase callback ignores both arguments, so the outcome is never reported.
        viewModel._billingPresenter
            .getBillingDetails(listOf(productId))
            .first()
            .let { viewModel._billingPresenter.requestPurchase(it, activity) { _, _ -> } }
    }
}
