/*
 * Converts a Purchase into the PurchaseState case that matches its purchaseState value.
 */
@file:JvmName("PurchaseStateKt")

package jp.co.galnorex.cwapp.billing.ext

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.Purchase.PurchaseState.PENDING
import com.android.billingclient.api.Purchase.PurchaseState.PURCHASED
import com.android.billingclient.api.Purchase.PurchaseState.UNSPECIFIED_STATE

internal fun Purchase.toPurchaseState(): PurchaseState {
    // Only the three library states keep the Purchase; any other int value yields Failure, which
    // drops it.
    return when (purchaseState) {
        UNSPECIFIED_STATE -> PurchaseState.UnSpecifiedState(this)
        PURCHASED -> PurchaseState.Purchased(this)
        PENDING -> PurchaseState.Pending(this)
        else -> PurchaseState.Failure
    }
}
