/*
 * Sends a coin purchase API error event as a callback. The lazy tracker is resolved only when the
 * callback runs.
 */
package app.coin.purchase

import jp.co.galnorex.cwapp.coinpurchase.CoinPurchaseState
import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.android.ui.coin.purchase.sendCoinPurchaseErrorEvent
import jp.co.galnorex.cwapp.billing.ext.getProductId
import jp.co.galnorex.cwapp.billing.notifier.BillingStatus
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import kotlin.Lazy

internal class ApiErrorEventReporter(
    private val status: BillingStatus,
    private val trackerLazy: Lazy<FirebaseEventTracker>,
    private val screenState: State<CoinPurchaseState?>
) : () -> Unit {
    override fun invoke() {
        val currentTracker = trackerLazy.value
        // Throws ClassCastException unless this was built with an ApiError status.
        val apiError = status as BillingStatus.Error.ApiError
        // The product id comes from the error's details, and the screen state is read now, not at
        // construction.
        sendCoinPurchaseErrorEvent(
            tracker = currentTracker,
            productId = apiError.details.getProductId(),
            screenState = screenState.value,
            appError = apiError.appError
        )
    }
}
