/*
 * Declares the coin-purchase use case: a store-specific request goes in and a CoinBalanceModel
 * comes out. The companion factories build each request case but return the sealed base type.
 */
package jp.co.galnorex.cwapp.usecase

import jp.co.galnorex.cwapp.model.CoinBalanceModel

interface PurchaseCoin : UseCase<PurchaseCoin.PurchaseCoinRequest, CoinBalanceModel> {

    /**
     * Sealed, so a when over a request can cover both store cases without an else branch.
     */
    sealed class PurchaseCoinRequest : UseCase.Request {
        data class PurchaseCoinRequestAndroid(
            val productId: String,
            val purchaseToken: String,
        ) : PurchaseCoinRequest()

        data class PurchaseCoinRequestIOS(
            val productId: String,
            val transactionId: String
        ) : PurchaseCoinRequest()
    }

    companion object {
        const val COIN_PURCHASE_RETRY_LIMITED_COUNT = 4

        fun requestAndroid(productId: String, purchaseToken: String): PurchaseCoinRequest =
            PurchaseCoinRequest.PurchaseCoinRequestAndroid(productId, purchaseToken)

        fun requestIOS(productId: String, transactionId: String): PurchaseCoinRequest =
            PurchaseCoinRequest.PurchaseCoinRequestIOS(productId, transactionId)
    }
}
