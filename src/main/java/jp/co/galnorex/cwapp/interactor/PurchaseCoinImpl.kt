/*
 * Sends a coin purchase to the server for Android or iOS and counts failed attempts per purchase
 * token in a map owned by this instance. Each failure that is not a coins-already-added or
 * maintenance error adds one to that token's count. Once a token's count is above four, the
 * failure is replaced by CoinPurchaseRetryLimitReached; otherwise the original error is rethrown.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.usecase.PurchaseCoin.PurchaseCoinRequest
import java.util.HashMap

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.exception.AppException
import jp.co.galnorex.cwapp.exception.toAppException
import jp.co.galnorex.cwapp.model.CoinBalanceModel
import jp.co.galnorex.cwapp.repository.CoinRepository
import jp.co.galnorex.cwapp.usecase.PurchaseCoin

import kotlin.random.Random

/**
 * 支払い失敗次、支払いトークンに基づいてローカルに支払い失敗回数を記録し続け
 *  - 支払い失敗時、回数を1追加
 *  - コイン追加済みエラー・メンテナンスエラーの場合は回数を追加しない
 *  - 五回以上の支払いが失敗次、以降支払う場合追加のエラーを判断
 */
class PurchaseCoinImpl(private val _coinRepository: CoinRepository) :
    PurchaseCoin {

    /**
     * Keyed by the Android purchase token or the iOS transaction id; counts live only in memory
     * for as long as this instance does.
     */
    private val _purchaseCoinRetryPair: HashMap<String, Int> = HashMap()

    override suspend fun execute(input: PurchaseCoinRequest): CoinBalanceModel {
        val purchaseToken = when (input) {
            is PurchaseCoinRequest.PurchaseCoinRequestAndroid -> input.purchaseToken
            is PurchaseCoinRequest.PurchaseCoinRequestIOS -> input.transactionId
        }

        runCatching {
            return when (input) {
                is PurchaseCoinRequest.PurchaseCoinRequestAndroid -> _coinRepository.purchaseCoinAndroid(
                    input.productId,
                    input.purchaseToken
                )
                is PurchaseCoinRequest.PurchaseCoinRequestIOS -> _coinRepository.purchaseCoinIos(
                    input.productId,
                    input.transactionId
                )
            }
        }.onSuccess {
            _purchaseCoinRetryPair[purchaseToken] = 0
        }.onFailure { e ->

            val appException = e.toAppException()
            if (appException.error is AppError.PaymentError.CoinsAlreadyAddedError
                || appException.error is AppError.MaintenanceError
            ) {
            } else {
                _purchaseCoinRetryPair[purchaseToken] =
                    (_purchaseCoinRetryPair[purchaseToken] ?: 0) + 1
            }
        }.getOrElse { e ->

            val retryTimes = _purchaseCoinRetryPair[purchaseToken] ?: 0
            // Example: the first four counted failures leave counts 1 to 4 and rethrow e; the
            // fifth makes the count 5, so this error is thrown instead, and so is every later
            // failure for that token, even an uncounted one.
            if (retryTimes > 4) {
                throw AppException(AppError.PaymentError.CoinPurchaseRetryLimitReached)
            }

            throw e
        }
    }

    private fun sample(): CoinBalanceModel {
        return CoinBalanceModel.of(Random.nextInt(999999))
    }
}
