/*
 * Pairs a voucher with price data taken from either of two billing-detail shapes.
 * mergedBillingDetails reads the formatted price, the micros amount and the currency code from
 * whichever variant arrives, and packs them into one item.
 */
package jp.co.galnorex.cwapp.android.ui.coin.purchase

import androidx.compose.runtime.Stable
import jp.co.galnorex.cwapp.billing.ext.BillingDetails
import jp.co.galnorex.cwapp.model.VoucherModel

@Stable
data class VoucherMergedBillingItem(
    val voucher: VoucherModel,
    val formattedBillingPrice: String,
    val productPrice: ProductPriceModel,
)

/**
 * A Product may lack a one-time offer, which gives an empty formatted price, 0.0 and a null
 * currency. Micros are divided by one million, so 120_000_000 becomes 120.0.
 */
fun VoucherModel.mergedBillingDetails(details: BillingDetails) =
    when (details) {
        is BillingDetails.Product -> VoucherMergedBillingItem(
            voucher = this,
            formattedBillingPrice = details.details.oneTimePurchaseOfferDetails?.formattedPrice.orEmpty(),
            productPrice = ProductPriceModel(
                billingPrice = ((details.details.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0) / 1_000_000).toDouble(),
                currencyCode = details.details.oneTimePurchaseOfferDetails?.priceCurrencyCode
            )
        )
        is BillingDetails.Sku -> VoucherMergedBillingItem(
            voucher = this,
            formattedBillingPrice = details.details.price,
            productPrice = ProductPriceModel(
                billingPrice = (details.details.priceAmountMicros / 1_000_000).toDouble(),
                currencyCode = details.details.priceCurrencyCode
            )
        )
    }
