package jp.co.galnorex.cwapp.android.ui.coin.purchase

import com.android.billingclient.api.ProductDetails
import jp.co.galnorex.cwapp.billing.ext.BillingDetails
import jp.co.galnorex.cwapp.model.VoucherModel

/**
 * Micros are divided as a Long before conversion, so the fraction is dropped: 1_990_000 becomes
 * 1.0. Without one-time offer details, the price falls back to 0 and the displayed text to empty.
 */
fun VoucherModel.mergedBillingDetails(details: BillingDetails) =
    when (details) {
        is BillingDetails.Product -> VoucherMergedBillingItem(
            voucher = this,
            priceToBeDisplayed = details.details.oneTimePurchaseOfferDetails?.formattedPrice.orEmpty(),
            model = ProductPriceModel(
                priceMicro = ((details.details.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0) / 1_000_000).toDouble(),
                priceCurrency = details.details.oneTimePurchaseOfferDetails?.priceCurrencyCode
            )
        )
        is BillingDetails.Sku -> VoucherMergedBillingItem(
            voucher = this,
            priceToBeDisplayed = details.details.price,
            model = ProductPriceModel(
                priceMicro = details.details.price.toDouble(),
                priceCurrency = details.details.priceCurrencyCode
            )
        )
    }
