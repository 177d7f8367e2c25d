/*
 * Holds a numeric price and its optional currency code.
 */
package jp.co.galnorex.cwapp.android.ui.coin.purchase

import androidx.compose.runtime.Stable

@Stable
data class ProductPriceModel(
    val billingPrice: Double,
    val currencyCode: String? = null,
)
