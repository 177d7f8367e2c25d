/*
 * Groups the contracts of the billing layer. Service starts the flow and fetches store state,
 * Presenter holds the suspending purchase operations, and two notifiers publish billing status and
 * pending items as StateFlows. Only signatures are declared here, so the order of calls is left to
 * the implementers.
 */
package jp.co.galnorex.cwapp.billing

import androidx.activity.ComponentActivity
import com.android.billingclient.api.Purchase
import jp.co.galnorex.cwapp.billing.ext.BillingDetails
import jp.co.galnorex.cwapp.billing.ext.BillingResponseResult
import jp.co.galnorex.cwapp.billing.notifier.BillingStatus
import jp.co.galnorex.cwapp.billing.notifier.PendingItem
import kotlinx.coroutines.flow.StateFlow

interface BillingContract {
    interface Service {
        fun start()

        fun fetchPlayStore()
    }

    interface Presenter {
        suspend fun fetchPurchase()

        suspend fun getBillingDetails(productIds: List<String>): List<BillingDetails>

        suspend fun requestPurchase(
            details: BillingDetails,
            activity: ComponentActivity,
        )

        /**
         * Takes each Purchase paired with a BillingDetails value.
         */
        suspend fun consumePendingPurchase(
            pendingItems: List<Pair<Purchase, BillingDetails>>,
        )

        suspend fun consumeErrorPurchase(
            purchase: Purchase,
            details: BillingDetails,
        )

        /**
         * This overload also takes a callback that receives the response result and the list of
         * purchases, which the two-argument form does not.
         */
        suspend fun requestPurchase(
            details: BillingDetails,
            activity: ComponentActivity,
            callback: (BillingResponseResult, List<Purchase>) -> Unit,
        )
    }

    interface StatusNotifier {
        val billingStatus: StateFlow<BillingStatus>
        /**
         * This is a plain list rather than a flow, so readers get a snapshot and no change
         * notifications.
         */
        val processedPurchases: List<Purchase>

        suspend fun init()

        suspend fun emitReceiveBillingResult(
            result: BillingResponseResult,
            details: BillingDetails,
        )

        suspend fun emitGetDetail(result: BillingResponseResult)

        suspend fun emitLaunchBilling(
            result: BillingResponseResult,
            details: BillingDetails,
        )

        suspend fun emitConsumePurchase(status: BillingStatus)
    }

    interface PendingItemNotifier {
        val pendingGrantCoinItems: StateFlow<List<PendingItem.GrantCoin>>
        val pendingPaymentItems: StateFlow<List<PendingItem.Payment>>

        suspend fun emitPendingGrantCoinItems(items: List<PendingItem.GrantCoin>)

        suspend fun emitPendingPaymentItems(items: List<PendingItem.Payment>)
    }
}
