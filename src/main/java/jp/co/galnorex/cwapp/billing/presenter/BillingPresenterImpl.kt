/*
 * Runs in-app purchases end to end: each request checks the status and the connection, launches
 * the billing flow through the client wrapper, and registers a listener that verifies each
 * returned purchase. Verifying means calling purchaseCoin with the product and token, then
 * consuming the purchase only if that call succeeds. Consumer and Fetcher are delegated to
 * implementations built on the same client. Progress, results and errors go to the status
 * notifier. Items still open from earlier sessions reach the pending-item notifier after a store
 * fetch.
 */
package jp.co.galnorex.cwapp.billing.presenter

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope

import com.android.billingclient.api.Purchase

import io.github.aakira.napier.Napier

import jp.co.galnorex.cwapp.billing.BillingContract
import jp.co.galnorex.cwapp.billing.ClientWrapper
import jp.co.galnorex.cwapp.billing.Consumer
import jp.co.galnorex.cwapp.billing.Fetcher
import jp.co.galnorex.cwapp.billing.consumer.ConsumerImpl
import jp.co.galnorex.cwapp.billing.ext.BillingDetailResult
import jp.co.galnorex.cwapp.billing.ext.BillingDetails
import jp.co.galnorex.cwapp.billing.ext.BillingError
import jp.co.galnorex.cwapp.billing.ext.BillingResponseResult
import jp.co.galnorex.cwapp.billing.ext.isSuccess
import jp.co.galnorex.cwapp.billing.ext.toBillingDetails
import jp.co.galnorex.cwapp.billing.ext.validate
import jp.co.galnorex.cwapp.billing.fetcher.FetcherImpl
import jp.co.galnorex.cwapp.billing.notifier.BillingProcess
import jp.co.galnorex.cwapp.billing.notifier.BillingStatus
import jp.co.galnorex.cwapp.billing.notifier.isProcessing

import kotlinx.coroutines.launch

/**
 * FetcherImpl receives the same _statusNotifier as this class, so the delegated fetcher and the
 * presenter share one status stream.
 */
class BillingPresenterImpl(
    private val _client: ClientWrapper,
    internal val _statusNotifier: BillingContract.StatusNotifier,
    internal val _pendingItemNotifier: BillingContract.PendingItemNotifier,
) : BillingContract.Presenter,
    Consumer by ConsumerImpl(_client),
    Fetcher by FetcherImpl(_client, _statusNotifier) {

    override suspend fun requestPurchase(
        details: BillingDetails,
        activity: ComponentActivity
    ) {
        // Returns without launching while a process is running, so a repeated request cannot start
        // a second flow. The callback overload below has no such guard.
        if (_statusNotifier.billingStatus.value.isProcessing()) {
            return
        }

        // A dropped connection is retried first. The launch below runs whatever the retry's
        // outcome was.
        if (!_client.isConnected()) {
            _client.retryConnection()
        }

        // 購入処理
        _client.launchBillingFlow(details, activity).run {
            // validate turns the raw response code into a result. The purchase listener is
            // registered only when the launch succeeded, but the launch outcome is emitted in
            // every case.
            responseCode.validate().let { result ->
                if (result.isSuccess) {
                    // Verification runs in the activity's lifecycleScope, so it is cancelled if
                    // that activity is destroyed. A null purchase list skips verification.
                    _client.observePurchaseUpdated { _, purchaseList ->
                        activity.lifecycleScope.launch {
                            purchaseList?.let {
                                verifyPurchase(it, details)
                            }
                        }
                    }
                }
                // Emitted after the listener is registered, so the launch result always reaches
                // the notifier before any verification status from this flow.
                _statusNotifier.emitLaunchBilling(result, details)
            }
        }
    }

    /**
     * Same flow as the overload above, except it skips the processing-status check and forwards
     * every purchase update to callback.
     */
    override suspend fun requestPurchase(
        details: BillingDetails,
        activity: ComponentActivity,
        callback: (BillingResponseResult, List<Purchase>) -> Unit,
    ) {
        if (!_client.isConnected()) {
            _client.retryConnection()
        }

        // 購入処理
        _client.launchBillingFlow(details, activity).run {
            responseCode.validate().let { result ->
                if (result.isSuccess) {
                    // The callback gets the raw response and list before verification is launched,
                    // so it runs ahead of any coin or consume status for that update.
                    _client.observePurchaseUpdated { response, purchaseList ->
                        callback(response, purchaseList)
                        activity.lifecycleScope.launch {
                            purchaseList?.let {
                                verifyPurchase(it, details)
                            }
                        }
                    }
                }
                _statusNotifier.emitLaunchBilling(result, details)
            }
        }

    }

    /**
     * 購入処理
     */
    private suspend fun verifyPurchase(
        purchaseList: List<Purchase>,
        details: BillingDetails
    ) {
        // Purchases are handled in list order. PURCHASED items are granted and then consumed,
        // PENDING items emit PendingPayment, and UNSPECIFIED_STATE emits a client error without
        // consuming.
        for (item in purchaseList) {
            when (item.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> {
                    Napier.d { "purchase state: purchased" }
                    // Only the first product ID of the purchase is passed. The purchase is
                    // consumed only from onSuccess, so a failed grant leaves it unconsumed.
                    purchaseCoin(
                        productId = item.products.first(),
                        purchaseToken = item.purchaseToken,
                        onSuccess = {
                            consumePurchase(item) { result ->
                                if (!result.isSuccess) {
                                    // A consume failure after a successful grant is reported as a
                                    // PurchaseCoin client error. A successful consume emits
                                    // nothing here.
                                    _statusNotifier.emitConsumePurchase(
                                        BillingStatus.Error.ClientError(
                                            BillingProcess.ConsumePurchase.PurchaseCoin,
                                            details,
                                            BillingError.ERROR
                                        )
                                    )
                                }
                            }
                        },
                        onFailure = {
                            _statusNotifier.emitConsumePurchase(
                                BillingStatus.Error.ClientError(
                                    BillingProcess.ConsumePurchase.PurchaseCoin,
                                    details,
                                    BillingError.ERROR
                                )
                            )
                        }
                    ).onFailure {
                        Napier.e { "failed to purchase coin" }
                        // This return leaves verifyPurchase entirely. For a list [A, B] where A's
                        // purchaseCoin result fails, B is never examined.
                        return
                    }
                }
                Purchase.PurchaseState.PENDING -> {
                    Napier.d { "purchase state: pending" }
                    /* pending */
                    _statusNotifier.emitConsumePurchase(
                        BillingStatus.Completed.PendingPayment(
                            details
                        )
                    )
                }
                // An unknown state is treated as a PurchaseCoin error, and the purchase is neither
                // granted nor consumed.
                Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                    Napier.d { "purchase state: unspecified" }
                    _statusNotifier.emitConsumePurchase(
                        BillingStatus.Error.ClientError(
                            BillingProcess.ConsumePurchase.PurchaseCoin,
                            details,
                            BillingError.ERROR
                        )
                    )
                }
            }
        }
    }

    /**
     * Consumes a purchase without granting coins. It emits Running with OnlyConsume first, and
     * afterwards emits only on failure.
     */
    override suspend fun consumeErrorPurchase(purchase: Purchase, details: BillingDetails) {
        _statusNotifier.emitConsumePurchase(
            BillingStatus.Running(BillingProcess.ConsumePurchase.OnlyConsume, details)
        )

        consumePurchase(purchase) { result ->
            if (!result.isSuccess) {
                _statusNotifier.emitConsumePurchase(
                    BillingStatus.Error.ClientError(
                        BillingProcess.ConsumePurchase.OnlyConsume,
                        details,
                        BillingError.ERROR
                    )
                )
            }
        }
    }

    /**
     * Grants and consumes each pending pair in order, and emits Running before each pair's
     * purchaseCoin call.
     */
    override suspend fun consumePendingPurchase(pendingItems: List<Pair<Purchase, BillingDetails>>) {
        for ((item, details) in pendingItems) {
            _statusNotifier.emitConsumePurchase(
                BillingStatus.Running(BillingProcess.ConsumePurchase.PurchaseCoin, details)
            )
            purchaseCoin(
                productId = item.products.first(),
                purchaseToken = item.purchaseToken,
                onSuccess = {
                    consumePurchase(item) { result ->
                        if (!result.isSuccess) {
                            _statusNotifier.emitConsumePurchase(
                                BillingStatus.Error.ClientError(
                                    BillingProcess.ConsumePurchase.PurchaseCoin,
                                    details,
                                    BillingError.ERROR
                                )
                            )
                        }
                    }
                },
                onFailure = {
                    _statusNotifier.emitConsumePurchase(
                        BillingStatus.Error.ClientError(
                            BillingProcess.ConsumePurchase.PurchaseCoin,
                            details,
                            BillingError.ERROR
                        )
                    )
                }
            ).onFailure {
                Napier.e { "failed to consume pending purchase" }
                // Exits the whole loop, so pairs after the one whose purchaseCoin result failed
                // stay pending.
                return
            }
        }
    }

    /**
     * fetchStore supplies two lists. Grant-coin items are emitted before payment items.
     */
    override suspend fun fetchPurchase() {
        fetchStore { grantCoins, payments ->
            _pendingItemNotifier.emitPendingGrantCoinItems(grantCoins)
            _pendingItemNotifier.emitPendingPaymentItems(payments)
        }
    }

    override suspend fun getBillingDetails(productIds: List<String>): List<BillingDetails> {
        // With an empty ID list the method returns at once, without reconnecting or emitting a
        // status.
        if (productIds.isEmpty()) return emptyList()

        if (!_client.isConnected()) {
            _client.retryConnection()
        }

        val details = _client.getDetails(productIds)

        // Product and Sku results are handled the same way: emit the validated response code, then
        // map the list. A null list gives an empty result even when the code is an error, so
        // callers must rely on the emitted status to tell failure from no products.
        return when (details) {
            is BillingDetailResult.Product -> {
                val result = details.result.billingResult.responseCode.validate()
                _statusNotifier.emitGetDetail(result)
                details.result.productDetailsList?.map { it.toBillingDetails() } ?: emptyList()
            }
            is BillingDetailResult.Sku -> {
                val result = details.result.billingResult.responseCode.validate()
                _statusNotifier.emitGetDetail(result)
                details.result.skuDetailsList?.map { it.toBillingDetails() } ?: emptyList()
            }
        }
    }
}
