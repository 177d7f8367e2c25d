/*
 * Fetches vouchers from the coin API and maps each resource entry to a voucher model, in the order
 * the response lists them.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.repositoryimpl.mapper.toVoucherModel
import jp.co.galnorex.cwapp.repositoryimpl.repository.CoinRepositoryImpl

class GetVouchers2(
    private val coinRepository: CoinRepositoryImpl
) {
    suspend operator fun invoke() =
        coinRepository._coinApi.getVouchers().body().resources.map { it.toVoucherModel() }
}
