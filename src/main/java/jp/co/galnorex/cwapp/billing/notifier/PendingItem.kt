/*
 * Wraps a Play Billing Purchase as one of two pending kinds: GrantCoin for a purchased item whose
 * coins are still to be granted, and Payment for one whose payment is still pending.
 */
package jp.co.galnorex.cwapp.billing.notifier

import androidx.compose.runtime.Stable

import com.android.billingclient.api.Purchase

import jp.co.galnorex.cwapp.billing.ext.PurchaseState

/**
 * コインの付与が保留中である商品の情報
 */
@Stable
sealed class PendingItem {
    /**
     * The private constructors leave `of` as the only way to build each kind, so its input must be
     * the matching PurchaseState.
     */
    class GrantCoin private constructor(val purchase: Purchase) :
        PendingItem() {
        companion object {
            /**
             * 購入済みのPurchaseからPendingItem.GrantCoinインスタンスを生成します。
             */
            fun of(purchase: PurchaseState.Purchased): GrantCoin =
                GrantCoin(purchase.purchase)
        }
    }

    class Payment private constructor(val purchase: Purchase) :
        PendingItem() {
        companion object {
            /**
             * 保留中のPurchaseからPendingItem.Paymentインスタンスを生成します。
             */
            fun of(purchase: PurchaseState.Pending): Payment =
                Payment(purchase.purchase)
        }
    }
}
