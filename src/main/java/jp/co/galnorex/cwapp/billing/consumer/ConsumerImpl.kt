/*
 * Handles two separate steps for consumable purchases. consumePurchase sends only the purchase
 * token to the ClientWrapper, turns the returned response code into a BillingResponseResult
 * through validate, and passes that to the caller's callback. purchaseCoin calls the PurchaseCoin
 * use case, which Koin injects lazily, with an Android request built from the product ID and
 * token. The call runs through withAppErrorHandling, and the caller is told the outcome through
 * success and failure callbacks. The two methods share no state, and this class does not require
 * either one to run before the other.
 */
package jp.co.galnorex.cwapp.billing.consumer

import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase

import jp.co.galnorex.cwapp.billing.ClientWrapper
import jp.co.galnorex.cwapp.billing.Consumer
import jp.co.galnorex.cwapp.billing.ext.BillingResponseResult
import jp.co.galnorex.cwapp.billing.ext.validate
import jp.co.galnorex.cwapp.errorhandler.withAppErrorHandling
import jp.co.galnorex.cwapp.exception.AppException
import jp.co.galnorex.cwapp.exception.toAppException
import jp.co.galnorex.cwapp.model.CoinBalanceModel
import jp.co.galnorex.cwapp.usecase.PurchaseCoin

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * 消費型商品の消費処理を実装したサービス。
 *
 * @property _client ClientWrapper
 */
class ConsumerImpl(
    private val _client: ClientWrapper,
) : Consumer, KoinComponent {

    // ユースケースをinjectする
    private val _purchaseCoin: PurchaseCoin by inject()

    /**
     * [Purchase]を消費処理する
     *
     * @param purchase 購入情報
     * @param callback 結果を呼び出し元に返すコールバック
     */
    override suspend fun consumePurchase(
        purchase: Purchase,
        callback: suspend (BillingResponseResult) -> Unit
    ) {
        // コンシューム処理を行う
        val consumeResult = _client.consumePurchase(
            ConsumeParams.newBuilder()
                // トークンのみ指定する
                .setPurchaseToken(purchase.purchaseToken)
                .build()
        )
        // コンシューム処理の結果をチェックする
        val result = consumeResult.billingResult.responseCode.validate()
        // 結果を通知する
        callback.invoke(result)
    }

    /**
     * Exceptions from the use case are caught by runCatching, converted to AppException for
     * onFailure, and also kept in the returned Result. An exception thrown by onSuccess or
     * onFailure is not caught here and reaches the caller.
     */
    override suspend fun purchaseCoin(
        productId: String,
        purchaseToken: String,
        onSuccess: suspend (CoinBalanceModel) -> Unit,
        onFailure: suspend (AppException) -> Unit
    ): Result<CoinBalanceModel> =
        // 例外をResultとして捕捉する
        runCatching {
            // ユースケースを呼び出す
            _purchaseCoin.withAppErrorHandling(
                PurchaseCoin.requestAndroid(
                    productId,
                    purchaseToken
                )
            )
        }.onSuccess {
            // 成功を通知する
            onSuccess(it)
        }.onFailure {
            // エラーを通知する
            onFailure(it.toAppException())
        }
}
