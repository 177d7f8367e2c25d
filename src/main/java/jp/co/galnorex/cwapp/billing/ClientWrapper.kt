/*
 * Narrows the Play Billing client to the calls the app needs: connecting, querying product details
 * and owned purchases, consuming, launching the purchase screen, and registering one handler for
 * purchase updates. Connection handling is split between a callback-based start and a suspending
 * retry.
 */
package jp.co.galnorex.cwapp.billing

import android.app.Activity
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.QueryPurchasesParams
import jp.co.galnorex.cwapp.billing.ext.BillingDetailResult
import jp.co.galnorex.cwapp.billing.ext.BillingDetails
import jp.co.galnorex.cwapp.billing.ext.BillingResponseResult

interface ClientWrapper {
    fun startConnection(onConnected: () -> Unit)
    suspend fun retryConnection()
    fun isConnected(): Boolean

    suspend fun getDetails(productIds: List<String>): BillingDetailResult

    suspend fun consumePurchase(params: ConsumeParams): ConsumeResult

    suspend fun asyncPurchase(params: QueryPurchasesParams): PurchasesResult

    fun launchBillingFlow(
        details: BillingDetails,
        activity: Activity,
    ): BillingResult

    /**
     * The handler gets each purchase update as a response result plus the affected purchases.
     */
    fun observePurchaseUpdated(notifier: (BillingResponseResult, List<Purchase>) -> Unit)
}
