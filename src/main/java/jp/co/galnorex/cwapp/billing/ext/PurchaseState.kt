/*
 * App-side view of a purchase's state; every case except Failure keeps the Purchase so callers can
 * still act on it.
 */
package jp.co.galnorex.cwapp.billing.ext

import com.android.billingclient.api.Purchase

sealed class PurchaseState {
    data class Purchased(val purchase: Purchase) : PurchaseState()
    data class Pending(val purchase: Purchase) : PurchaseState()
    data object Failure : PurchaseState()
    data class UnSpecifiedState(val purchase: Purchase) : PurchaseState()
}
