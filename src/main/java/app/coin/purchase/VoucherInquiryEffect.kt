/*
 * Passes the screen state's vouchers to inquiryVoucher on the view model, and skips the call when
 * the list is empty.
 */
package app.coin.purchase

import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.coinpurchase.CoinPurchaseState
import jp.co.galnorex.cwapp.android.ui.coin.purchase.CoinPurchaseViewModel

suspend fun CoinPurchaseEffects(
    viewModel: CoinPurchaseViewModel,
    screenState: State<CoinPurchaseState>,
) {
    if (screenState.value.vouchers.isNotEmpty())
        viewModel.inquiryVoucher(screenState.value.vouchers)
}
