/*
 * Dialog callback that closes the dialog, then asks the view model to retry the failed purchase
 * with its original purchase and details.
 */
package app.coin.purchase

import androidx.compose.runtime.MutableState
import jp.co.galnorex.cwapp.android.ui.coin.purchase.CoinPurchaseViewModel
import jp.co.galnorex.cwapp.billing.notifier.BillingStatus

internal class RetryPurchaseAction(
    private val dialogState: MutableState<Boolean>,
    private val viewModel: CoinPurchaseViewModel,
    private val status: BillingStatus
) : () -> Unit {
    override fun invoke() {
        dialogState.value = false
        // Throws ClassCastException unless status is an ApiError; by then the dialog is already
        // hidden.
        val apiError = status as BillingStatus.Error.ApiError
        viewModel.retryPurchase(apiError.purchase, apiError.details)
    }
}
