/*
 * Fetches the user's vouchers straight from the coin repository; the None input is unused and
 * nothing is cached or filtered here.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.model.VoucherModel
import jp.co.galnorex.cwapp.repository.CoinRepository
import jp.co.galnorex.cwapp.usecase.GetVouchers
import jp.co.galnorex.cwapp.usecase.None

class GetVouchersImpl(private val _coinRepository: CoinRepository) : GetVouchers {
    override suspend fun execute(input: None): List<VoucherModel> {
        return _coinRepository.getVouchers()
    }
}
