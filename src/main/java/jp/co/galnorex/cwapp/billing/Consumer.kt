/*
 * Declares two steps: one turns a product ID and purchase token into a CoinBalanceModel, reporting
 * through both suspending callbacks and a returned Result, and the other consumes a Play purchase.
 */
package jp.co.galnorex.cwapp.billing

import com.android.billingclient.api.Purchase
import jp.co.galnorex.cwapp.billing.ext.BillingResponseResult
import jp.co.galnorex.cwapp.exception.AppException
import jp.co.galnorex.cwapp.model.CoinBalanceModel

interface Consumer {
    suspend fun purchaseCoin(
        productId: String,
        purchaseToken: String,
        onSuccess: suspend (CoinBalanceModel) -> Unit,
        onFailure: suspend (exception: AppException) -> Unit,
    ): Result<CoinBalanceModel>

    suspend fun consumePurchase(
        purchase: Purchase,
        callback: suspend (BillingResponseResult) -> Unit,
    )
}
