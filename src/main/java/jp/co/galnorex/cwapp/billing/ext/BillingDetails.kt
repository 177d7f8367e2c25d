/*
 * Holds one item's details as either ProductDetails or SkuDetails, marked @Stable so Compose may
 * treat equal instances as unchanged.
 */
package jp.co.galnorex.cwapp.billing.ext

import androidx.compose.runtime.Stable
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails

@Stable
sealed class BillingDetails {
    data class Product(val details: ProductDetails) : BillingDetails()
    data class Sku(val details: SkuDetails) : BillingDetails()
}
