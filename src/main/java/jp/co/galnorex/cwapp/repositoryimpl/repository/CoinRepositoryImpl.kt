/*
 * Implements CoinRepository by running each call on Dispatchers.IO and handing the work to helpers
 * from app.repository.coroutines, which receive the repository itself; _coinApi is internal rather
 * than private. Balance, history and voucher reads construct a helper and invoke it. Both purchase
 * paths instead build a PostPurchaseRequestEntity and pass it with the repository to
 * PostPurchaseCoinBalanceContinuation, whose value is returned as the new balance.
 */
package jp.co.galnorex.cwapp.repositoryimpl.repository

import jp.co.galnorex.cwapp.bff.openapi.api.CoinApi
import jp.co.galnorex.cwapp.bff.openapi.models.PostPurchaseRequestEntity
import jp.co.galnorex.cwapp.model.CoinBalanceModel
import jp.co.galnorex.cwapp.model.CoinHistoryModel
import jp.co.galnorex.cwapp.model.VoucherModel
import jp.co.galnorex.cwapp.repository.CoinRepository
import app.repository.coroutines.GetCoinBalance2
import app.repository.coroutines.GetCoinHistories2
import app.repository.coroutines.GetVouchers2
import app.repository.coroutines.PostPurchaseCoinBalanceContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CoinRepositoryImpl(
    internal val _coinApi: CoinApi,
) : CoinRepository {

    override suspend fun getCoinBalance(): CoinBalanceModel =
        withContext(Dispatchers.IO) {
            GetCoinBalance2(this@CoinRepositoryImpl)()
        }

    override suspend fun getCoinHistories(offset: Int): List<CoinHistoryModel> =
        withContext(Dispatchers.IO) {
            GetCoinHistories2(this@CoinRepositoryImpl)(offset)
        }

    override suspend fun getVouchers(): List<VoucherModel> =
        withContext(Dispatchers.IO) {
            GetVouchers2(this@CoinRepositoryImpl)()
        }

    override suspend fun purchaseCoinAndroid(productId: String, purchaseToken: String): CoinBalanceModel {
        // Android purchases send productId and purchaseToken, and transactionId is left to the
        // entity's default.
        val request = PostPurchaseRequestEntity(productId = productId, purchaseToken = purchaseToken)
        return withContext(Dispatchers.IO) {
            PostPurchaseCoinBalanceContinuation(this@CoinRepositoryImpl, request)
        }
    }

    override suspend fun purchaseCoinIos(productId: String, transactionId: String): CoinBalanceModel {
        // iOS purchases send transactionId instead of purchaseToken, through the same continuation
        // as Android.
        val request = PostPurchaseRequestEntity(productId = productId, transactionId = transactionId)
        return withContext(Dispatchers.IO) {
            PostPurchaseCoinBalanceContinuation(this@CoinRepositoryImpl, request)
        }
    }
}
