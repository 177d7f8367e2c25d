/*
 * Handles the FAQ choice in a purchase error dialog. It closes the dialog, consumes the failed
 * purchase and clears the billing status. It then opens the FAQ page with a query that identifies
 * the user and the purchase.
 */
package app.coin.purchase

import android.content.Context
import androidx.compose.runtime.MutableState
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.ui.coin.purchase.CoinPurchaseViewModel
import jp.co.galnorex.cwapp.android.ui.webview.WebViewContent
import jp.co.galnorex.cwapp.billing.notifier.BillingStatus

internal class CoinPurchaseFaqAction(
    private val dialogState: MutableState<Boolean>,
    private val viewModel: CoinPurchaseViewModel,
    private val status: BillingStatus,
    private val navigator: MainNavigator,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        dialogState.value = false
        // Status must be an ApiError. Its purchase and details feed both the consume call and the
        // FAQ query below.
        val apiError = status as BillingStatus.Error.ApiError
        viewModel.forceConsumeErrorPurchase(apiError.purchase, apiError.details)
        viewModel.resetBillingStatus()
        val faqContent = WebViewContent.FAQ
        // If getUserData() returns null, the inquiry id and the user id go in as null; the
        // purchase token is always included.
        val url = WebViewContent.appendFaqQuery(
            faqContent,
            viewModel.getUserData()?.inquiryId,
            viewModel.getUserData()?.id,
            apiError.purchase.purchaseToken
        )
        // faqContent.title is a string resource id, resolved through context to give the page
        // title.
        navigator.navigateToMainWebViewOrBrowser(
            context,
            url,
            context.getString(faqContent.title)
        )
    }
}
