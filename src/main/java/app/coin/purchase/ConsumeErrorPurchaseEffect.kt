/*
 * Consumes a previously failed purchase through the billing presenter, emitting processing true
 * before and false after the suspending call.
 */
package app.coin.purchase

import com.android.billingclient.api.Purchase
import jp.co.galnorex.cwapp.android.ui.coin.purchase.CoinPurchaseViewModel
import jp.co.galnorex.cwapp.billing.ext.BillingDetails

suspend fun CoinPurchaseEffects(
    viewModel: CoinPurchaseViewModel,
    purchase: Purchase,
    details: BillingDetails,
) {
    viewModel._viewProcessing.emit(true)
    viewModel._billingPresenter.consumeErrorPurchase(purchase, details)
    viewModel._viewProcessing.emit(false)
}
