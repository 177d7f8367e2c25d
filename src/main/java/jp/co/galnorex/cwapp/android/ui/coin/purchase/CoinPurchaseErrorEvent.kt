/*
 * Reports a failed coin purchase to Firebase from whichever error source the caller has.
 */
package jp.co.galnorex.cwapp.android.ui.coin.purchase

import jp.co.galnorex.cwapp.billing.ext.BillingError
import jp.co.galnorex.cwapp.coinpurchase.CoinPurchaseState
import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker

/**
 * Sends coinshop_purchase_failed for a failed purchase. A backend failure passes appError and a
 * store-side failure passes billingError; the message is the app error's text, else the billing
 * error's name. An unknown balance is reported as 0 paid coins.
 */
fun sendCoinPurchaseErrorEvent(
    tracker: FirebaseEventTracker,
    productId: String,
    screenState: CoinPurchaseState?,
    appError: AppError? = null,
    billingError: BillingError? = null,
) {
    // When appError has a message, billingError is ignored. With neither, the event is still sent
    // with an empty message. userCoin counts paid coins only.
    tracker.coinshopPurchaseFailed(
        voucherId = productId,
        userCoin = screenState?.coinBalance?.paid ?: 0,
        errorMessage = appError?.message ?: billingError?.name.orEmpty(),
    )
}
