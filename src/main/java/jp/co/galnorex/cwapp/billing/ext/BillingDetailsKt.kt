/*
 * Extensions that wrap ProductDetails or SkuDetails into BillingDetails, read an ID from either
 * kind, and ask a BillingClient whether it supports the product-details feature.
 */
@file:JvmName("BillingDetailsKt")

package jp.co.galnorex.cwapp.billing.ext

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails

internal fun ProductDetails.toBillingDetails(): BillingDetails {
    return BillingDetails.Product(this)
}

internal fun SkuDetails.toBillingDetails(): BillingDetails {
    return BillingDetails.Sku(this)
}

/**
 * ProductDetails supplies productId and SkuDetails supplies sku, so callers get one ID whichever
 * API produced the details.
 */
internal fun BillingDetails.getProductId(): String {
    return when (this) {
        is BillingDetails.Product -> details.productId
        is BillingDetails.Sku -> details.sku
    }
}

internal fun BillingClient.isSupportProductDetails(): Boolean {
    // Any code other than OK counts as unsupported, including an unknown code mapped to
    // NOT_DEFINE.
    val result = isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS).responseCode.validate()
    return result is BillingResponseResult.Success
}
