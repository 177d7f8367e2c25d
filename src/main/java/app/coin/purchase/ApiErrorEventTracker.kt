/*
 * Logs a coin purchase ApiError to the analytics tracker. The lazy tracker is first resolved
 * inside invoke, so building the callback alone creates no tracker.
 */
package app.coin.purchase

import jp.co.galnorex.cwapp.coinpurchase.CoinPurchaseState
import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.android.ui.coin.purchase.sendCoinPurchaseErrorEvent
import jp.co.galnorex.cwapp.billing.ext.getProductId
import jp.co.galnorex.cwapp.billing.notifier.BillingStatus
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import kotlin.Lazy

internal class ApiErrorEventTracker(
    private val status: BillingStatus,
    private val trackerLazy: Lazy<FirebaseEventTracker>,
    private val screenState: State<CoinPurchaseState?>
) : () -> Unit {
    override fun invoke() {
        // Only valid for ApiError; any other status throws ClassCastException when invoked.
        val apiError = status as BillingStatus.Error.ApiError
        sendCoinPurchaseErrorEvent(
            tracker = trackerLazy.value,
            productId = apiError.details.getProductId(),
            screenState = screenState.value,
            appError = apiError.appError
        )
    }
}
