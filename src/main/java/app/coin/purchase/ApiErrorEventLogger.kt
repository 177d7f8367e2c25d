/*
 * Reports a coin purchase API error as an analytics event when invoked as a no-argument callback.
 * The lazy tracker and the screen state are read only when it runs. The event therefore carries
 * the screen state current at that moment, not the one at construction.
 */
package app.coin.purchase

import jp.co.galnorex.cwapp.coinpurchase.CoinPurchaseState
import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.android.ui.coin.purchase.sendCoinPurchaseErrorEvent
import jp.co.galnorex.cwapp.billing.ext.getProductId
import jp.co.galnorex.cwapp.billing.notifier.BillingStatus
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import kotlin.Lazy

internal class ApiErrorEventLogger(
    private val status: BillingStatus,
    private val trackerLazy: Lazy<FirebaseEventTracker>,
    private val screenState: State<CoinPurchaseState?>
) : () -> Unit {
    override fun invoke() {
        val resolvedTracker = trackerLazy.value
        // Precondition: status must be an ApiError. Any other BillingStatus makes this cast throw
        // ClassCastException.
        val apiError = status as BillingStatus.Error.ApiError
        val productId = apiError.details.getProductId()
        val resolvedScreenState = screenState.value
        sendCoinPurchaseErrorEvent(
            tracker = resolvedTracker,
            productId = productId,
            screenState = resolvedScreenState,
            appError = apiError.appError
        )
    }
}
