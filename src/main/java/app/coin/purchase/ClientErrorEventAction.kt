/*
 * Logs a client-side billing error event. It passes the billingError rather than an appError to
 * sendCoinPurchaseErrorEvent, together with the product id and the current screen state.
 */
package app.coin.purchase

import jp.co.galnorex.cwapp.coinpurchase.CoinPurchaseState
import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.android.ui.coin.purchase.sendCoinPurchaseErrorEvent
import jp.co.galnorex.cwapp.billing.ext.getProductId
import jp.co.galnorex.cwapp.billing.notifier.BillingStatus
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import kotlin.Lazy

internal class ClientErrorEventAction(
    private val status: BillingStatus,
    private val trackerLazy: Lazy<FirebaseEventTracker>,
    private val screenState: State<CoinPurchaseState?>
) : () -> Unit {
    override fun invoke() {
        val currentTracker = trackerLazy.value
        // Requires a ClientError status; an ApiError or any other status throws ClassCastException
        // here.
        val clientError = status as BillingStatus.Error.ClientError
        sendCoinPurchaseErrorEvent(
            tracker = currentTracker,
            productId = clientError.details.getProductId(),
            screenState = screenState.value,
            billingError = clientError.billingError
        )
    }
}
