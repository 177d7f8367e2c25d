/*
 * Refetches purchases through the billing presenter, wrapping the suspending fetch in processing
 * true and false emissions.
 */
package app.coin.purchase

import jp.co.galnorex.cwapp.android.ui.coin.purchase.CoinPurchaseViewModel

suspend fun CoinPurchaseEffects(
    viewModel: CoinPurchaseViewModel,
) {
    viewModel._viewProcessing.emit(true)
    viewModel._billingPresenter.fetchPurchase()
    viewModel._viewProcessing.emit(false)
}
