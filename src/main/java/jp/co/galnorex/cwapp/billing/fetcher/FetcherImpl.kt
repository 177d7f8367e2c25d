/*
 * Queries the billing client for in-app purchases and hands the caller two lists through onFetch:
 * purchased items to grant coins for, and pending payments. Each purchase is first turned into a
 * purchase state. Any purchase whose token is already in the status notifier's processed purchases
 * is left out of both lists. If the query fails or returns no purchases, onFetch still runs, with
 * two empty lists.
 */
package jp.co.galnorex.cwapp.billing.fetcher

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchasesParams

import io.github.aakira.napier.Napier

import jp.co.galnorex.cwapp.billing.BillingContract
import jp.co.galnorex.cwapp.billing.ClientWrapper
import jp.co.galnorex.cwapp.billing.Fetcher
import jp.co.galnorex.cwapp.billing.ext.isSuccess
import jp.co.galnorex.cwapp.billing.ext.PurchaseState
import jp.co.galnorex.cwapp.billing.ext.toPurchaseState
import jp.co.galnorex.cwapp.billing.ext.validate
import jp.co.galnorex.cwapp.billing.notifier.PendingItem

/**
 * 外部の処理、レシートから作成されたStoreを元に
 * 検証を行いながら正しいstoreに構築する
 */
internal class FetcherImpl(
    private val _client: ClientWrapper,
    private val _statusNotifier: BillingContract.StatusNotifier
) : Fetcher {

    /**
     * レシートの検証を行い有効なアイテムのみを取得する
     * 以下の条件を判定してリストを構築する
     * @see PendingItem.GrantCoin リストから除外される条件
     * * storeに存在する
     * @see PendingItem.Payment リストから除外される条件
     * * storeに存在する
     */
    override suspend fun fetchStore(
        onFetch: suspend (
            consumeItems: List<PendingItem.GrantCoin>,
            pendingPurchases: List<PendingItem.Payment>
        ) -> Unit
    ) {
        // A reconnection attempt runs only when the client reports it is not connected, before the
        // purchase query is sent.
        if (!_client.isConnected()) _client.retryConnection()
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)
        val purchases = _client.asyncPurchase(params.build())
        // validate maps the raw response code to a value whose isSuccess decides the early return
        // below.
        val responseCode = purchases.billingResult.responseCode.validate()
        Napier.d { purchases.toString() }
        // レシートがない、またはサーバー接続エラーで空のリストのままにする
        if (!responseCode.isSuccess || purchases.purchasesList.isEmpty()) {
            // onFetch is still called here, so on both paths the callback runs once per fetchStore
            // call.
            val consumeItems: List<PendingItem.GrantCoin> = emptyList()
            val pendingItems: List<PendingItem.Payment> = emptyList()
            onFetch(consumeItems, pendingItems)
            return
        }

        // These tokens mark purchases already handled, and both lists below drop any purchase
        // whose token appears here.
        val purchasedTokens = _statusNotifier.processedPurchases.map { it.purchaseToken }
        // Each purchase is mapped once. States other than Purchased or Pending pass neither
        // filterIsInstance below, so they reach neither list.
        val purchaseStatuses = purchases.purchasesList.map { it.toPurchaseState() }
        // PendingItem.GrantCoin ------------------------------------------

        val consumeItems = purchaseStatuses
            .filterIsInstance<PurchaseState.Purchased>()
            .filterNot { state ->
                purchasedTokens.contains(state.purchase.purchaseToken)
            }.map { PendingItem.GrantCoin.of(it) }

        // PendingItem.Payment ------------------------------------------

        val pendingPurchases = purchaseStatuses.filterIsInstance<PurchaseState.Pending>()
            .filterNot { purchasedTokens.contains(it.purchase.purchaseToken) }
            .map { PendingItem.Payment.of(it) }

        // Example: for three purchases, a Purchased one with a processed token, a new Purchased
        // one and a Pending one, onFetch receives one GrantCoin and one Payment.
        onFetch(consumeItems, pendingPurchases)
    }
}
