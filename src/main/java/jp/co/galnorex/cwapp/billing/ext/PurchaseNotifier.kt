/*
 * Receives BillingClient purchase updates and hands each one to a callback registered beforehand
 * with setNotifier. The response code is validated into a BillingResponseResult and a null
 * purchase list becomes an empty list. The synchronized block makes the call and the reset one
 * step, so one update uses at most one callback.
 */
package jp.co.galnorex.cwapp.billing.ext

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import io.github.aakira.napier.Napier

@Suppress("BlockingMethodInNonBlockingContext")
internal class PurchaseNotifier : PurchasesUpdatedListener {
    private var notifier: ((BillingResponseResult, List<Purchase>) -> Unit)? = null

    // The notifier is one-shot: it is cleared after each update.
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) =
        synchronized(this) {
            notifier?.invoke(result.responseCode.validate(), purchases ?: emptyList())
                ?: Napier.e("Billing onPurchaseUpdated: notifier is null")
            // This runs even when no callback was set, in which case the update is only logged.
            notifier = null
        }

    fun setNotifier(notifier: (BillingResponseResult, List<Purchase>) -> Unit) {
        this.notifier = notifier
    }
}
