/*
 * Declares suspend coin operations: balance, offset-paged history, vouchers and per-platform
 * purchases.
 */
package jp.co.galnorex.cwapp.repository

import jp.co.galnorex.cwapp.model.CoinBalanceModel
import jp.co.galnorex.cwapp.model.CoinHistoryModel
import jp.co.galnorex.cwapp.model.VoucherModel

interface CoinRepository {

    suspend fun getCoinBalance(): CoinBalanceModel
    suspend fun getCoinHistories(offset: Int): List<CoinHistoryModel>
    suspend fun getVouchers(): List<VoucherModel>
    /**
     * Each purchase returns a CoinBalanceModel; Android passes a purchase token, iOS a transaction
     * id.
     */
    suspend fun purchaseCoinAndroid(productId: String, purchaseToken: String): CoinBalanceModel
    suspend fun purchaseCoinIos(productId: String, transactionId: String): CoinBalanceModel
}
