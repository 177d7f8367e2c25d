/*
 * Implements ClientWrapper over a single Play Billing client built at construction. The injected
 * PurchaseNotifier is the client's purchase-update listener, so results from a launched purchase
 * screen arrive there rather than from launchBillingFlow, and observePurchaseUpdated gives that
 * same notifier the callback that forwards them. Detail queries and consumes run on
 * Dispatchers.IO. Connecting is either fire-and-forget with a success callback or a suspending
 * retry that only waits for the attempt to end. Both the product-details path and the legacy SKU
 * path are kept, and the BillingDetails subtype chooses between them.
 */
package jp.co.galnorex.cwapp.billing.client

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryPurchasesAsync
import io.github.aakira.napier.Napier
import jp.co.galnorex.cwapp.billing.ClientWrapper
import jp.co.galnorex.cwapp.billing.ext.BillingDetailResult
import jp.co.galnorex.cwapp.billing.ext.BillingDetails
import jp.co.galnorex.cwapp.billing.ext.BillingResponseResult
import jp.co.galnorex.cwapp.billing.ext.PurchaseNotifier
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

internal class ClientWrapperImpl(
    context: Context,
    private val _purchaseNotifier: PurchaseNotifier,
) : ClientWrapper {
    /**
     * The library will not build without enablePendingPurchases(), and the listener set here
     * receives the purchase updates from this client.
     */
    internal val _billingClient: BillingClient =
        BillingClient.newBuilder(context)
            .setListener(_purchaseNotifier)
            .enablePendingPurchases()
            .build()

    /**
     * Wraps the single ProductDetails in a one-element params list. The returned BillingResult
     * only says whether the screen could be shown; the purchase itself arrives at the listener.
     */
    private fun launchProductBillingFlow(
        details: ProductDetails,
        activity: Activity,
    ): BillingResult {
        return BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(details)
                        .build(),
                ),
            )
            .build()
            .run {
                _billingClient.launchBillingFlow(activity, this)
            }
    }

    /**
     * This is the legacy path for SkuDetails objects and has the same launch behaviour as the
     * product-details path.
     */
    private fun launchSkuBillingFlow(
        details: SkuDetails,
        activity: Activity,
    ): BillingResult {
        return BillingFlowParams.newBuilder()
            .setSkuDetails(details)
            .build()
            .run {
                _billingClient.launchBillingFlow(activity, this)
            }
    }

    /**
     * Requests every ID as an in-app (non-subscription) product. The builder itself, not a built
     * params object, is passed to queryProductDetailsResult on the IO dispatcher.
     */
    internal suspend fun queryProductDetails(productIds: List<String>): BillingDetailResult.Product {
        val productList =
            productIds.map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            }
        val params =
            QueryProductDetailsParams.newBuilder()
        params.setProductList(productList)

        return withContext(Dispatchers.IO) {
            queryProductDetailsResult(params)
        }
    }

    /**
     * This is the SKU-based counterpart of queryProductDetails; it is also limited to in-app items
     * and runs on IO.
     */
    internal suspend fun querySkuDetail(productIds: List<String>): BillingDetailResult.Sku {
        val params =
            SkuDetailsParams.newBuilder()
                .setSkusList(productIds)
                .setType(BillingClient.ProductType.INAPP)

        return withContext(Dispatchers.IO) {
            querySkuDetailsResult(params)
        }
    }

    /**
     * The ktx extension suspends until the library answers. Unlike the other queries, this one
     * stays on the caller's dispatcher.
     */
    override suspend fun asyncPurchase(params: QueryPurchasesParams): PurchasesResult {
        return _billingClient.queryPurchasesAsync(params)
    }

    /**
     * onConnected runs only on an OK setup result. Failures and later disconnects are only logged,
     * so nothing here reconnects on its own.
     */
    override fun startConnection(onConnected: () -> Unit) {
        _billingClient.startConnection(
            object : BillingClientStateListener {
                override fun onBillingServiceDisconnected() {
                    Napier.d("BillingClient: DISCONNECTED")
                }

                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        onConnected()
                        Napier.d("BillingClient: CONNECTED")
                    } else {
                        Napier.d("BillingClient: CONNECTION_ERROR")
                    }
                }
            },
        )
    }

    // Resumes once when the connection attempt ends, whatever its outcome
    override suspend fun retryConnection() {
        suspendCancellableCoroutine { continuation: CancellableContinuation<Unit> ->
            val listener =
                object : BillingClientStateListener {
                    // Both callbacks share one continuation, and a second resume would throw
                    // IllegalStateException; isActive also stops a resume after cancellation.
                    private var isResumed = false

                    override fun onBillingServiceDisconnected() {
                        if (continuation.isActive && !isResumed) {
                            isResumed = true
                            continuation.resume(Unit)
                        }
                    }

                    // This resumes on any response code, so callers must check isConnected() to
                    // learn whether the retry worked.
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        if (continuation.isActive && !isResumed) {
                            isResumed = true
                            continuation.resume(Unit)
                        }
                    }
                }
            _billingClient.startConnection(listener)
        }
    }

    /**
     * Reflects isReady at the moment of the call; a later disconnect can make the answer stale.
     */
    override fun isConnected(): Boolean {
        return _billingClient.isReady
    }

    /**
     * Runs queryBillingDetails on the IO dispatcher.
     */
    override suspend fun getDetails(productIds: List<String>): BillingDetailResult {
        return withContext(Dispatchers.IO) {
            queryBillingDetails(productIds)
        }
    }

    /**
     * Consuming makes an in-app product purchasable again, and the ktx call suspends until the
     * result is delivered.
     */
    override suspend fun consumePurchase(params: ConsumeParams): ConsumeResult {
        return withContext(Dispatchers.IO) {
            _billingClient.consumePurchase(params)
        }
    }

    override fun launchBillingFlow(
        details: BillingDetails,
        activity: Activity,
    ): BillingResult {
        // Because this when is used as an expression, it must cover every BillingDetails subtype,
        // so adding a subtype breaks compilation until it gets a launch path.
        return when (details) {
            is BillingDetails.Product -> launchProductBillingFlow(details.details, activity)
            is BillingDetails.Sku -> launchSkuBillingFlow(details.details, activity)
        }
    }

    /**
     * Hands the callback to the same PurchaseNotifier registered as the client's listener, which
     * is how the outcomes of launchBillingFlow reach callers.
     */
    override fun observePurchaseUpdated(notifier: (BillingResponseResult, List<Purchase>) -> Unit) {
        _purchaseNotifier.setNotifier(notifier)
    }
}
