package jp.co.galnorex.cwapp.android.ui.coin.purchase

import androidx.compose.runtime.Stable
import jp.co.galnorex.cwapp.model.VoucherModel

/**
 * Holds the price both as display text and as a raw amount.
 */
@Stable
data class VoucherMergedBillingItem(
    val voucher: VoucherModel,
    val formattedBillingPrice: String,
    val productPrice: ProductPriceModel,
)
