/*
 * Declares one suspending fetch that reports grant-coin and payment pending items through a
 * callback.
 */
package jp.co.galnorex.cwapp.billing

import jp.co.galnorex.cwapp.billing.notifier.PendingItem

interface Fetcher {
    suspend fun fetchStore(
        onFetch: suspend (processedList: List<PendingItem.GrantCoin>, paymentList: List<PendingItem.Payment>) -> Unit,
    )
}
