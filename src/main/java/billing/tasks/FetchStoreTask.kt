package billing.tasks

import jp.co.galnorex.cwapp.billing.service.BillingServiceImpl

internal class FetchStoreTask(private val billingService: BillingServiceImpl) {
    suspend operator fun invoke() {
        // Forwards the pending items found in the store to the notifier
        billingService.fetchStore { grantCoinItems, items ->
            billingService._pendingItemNotifier.emitPendingGrantCoinItems(grantCoinItems)
            // Coin grants are emitted before payment items, both inside the same fetchStore
            // callback.
            billingService._pendingItemNotifier.emitPendingPaymentItems(items)
        }
    }
}
