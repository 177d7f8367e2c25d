/*
 * Wraps either a ProductDetailsResult or a SkuDetailsResult in one sealed type, so callers can
 * handle both query results with a single when.
 */
package jp.co.galnorex.cwapp.billing.ext

import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.SkuDetailsResult

sealed class BillingDetailResult {
    internal data class Product(val result: ProductDetailsResult) : BillingDetailResult()
    internal data class Sku(val result: SkuDetailsResult) : BillingDetailResult()
}
