/*
 * Reports a purchase inquiry to the event tracker with the failed product id and the paid coin
 * balance.
 */
package app.coin.purchase

import jp.co.galnorex.cwapp.coinpurchase.CoinPurchaseState
import androidx.compose.runtime.State

import jp.co.galnorex.cwapp.billing.ext.getProductId
import jp.co.galnorex.cwapp.billing.notifier.BillingStatus
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker

import kotlin.Lazy

class PurchaseInquiryLambda(
    val status: BillingStatus,
    val tracker: Lazy<FirebaseEventTracker>,
    val state: State<CoinPurchaseState>,
) : () -> Unit {
    override fun invoke() {
        // The status must be an API error, or the cast throws; a missing balance is sent as 0 paid
        // coins. The lazy tracker is created here on first use.
        tracker.value.coinshopPurchaseInquiry(
            (status as BillingStatus.Error.ApiError).details.getProductId(),
            state.value.coinBalance?.paid
                ?: 0,
        )
    }
}
