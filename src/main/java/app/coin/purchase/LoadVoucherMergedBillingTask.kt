/*
 * Fetches billing details for every voucher product, merges each voucher with its match, and
 * publishes the merged list and a loaded flag through the view model.
 */
package app.coin.purchase

import jp.co.galnorex.cwapp.android.ui.coin.purchase.CoinPurchaseViewModel
import jp.co.galnorex.cwapp.android.ui.coin.purchase.mergedBillingDetails
import jp.co.galnorex.cwapp.billing.ext.getProductId
import jp.co.galnorex.cwapp.model.VoucherModel

class LoadVoucherMergedBillingTask(
    private val viewModel: CoinPurchaseViewModel,
    private val vouchers: List<VoucherModel>,
) {
    suspend fun execute() {
        viewModel._viewProcessing.emit(true)

        val presenter = viewModel._billingPresenter
        val productIds = vouchers.map { it.productId }

        val listBillingDetails = presenter.getBillingDetails(productIds)
        // Stops the whole load when any voucher has no billing details
        val voucherWithBilling = vouchers.map { voucher ->
            val bd = listBillingDetails.find { it.getProductId() == voucher.productId }
                ?: run {
                    viewModel._viewProcessing.emit(false)
                    // This non-local return leaves execute from inside the map lambda, so if even
                    // one voucher lacks details nothing is published and the loaded flag is not
                    // set.
                    return
                }
            voucher.mergedBillingDetails(bd)
        }

        viewModel._viewProcessing.emit(false)
        // The merged list keeps the same order as the vouchers.
        viewModel._mutableVoucherMergedBilling.emit(voucherWithBilling)
        viewModel._mutableVoucherLoaded.emit(true)
    }
}
