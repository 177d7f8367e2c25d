/*
 * Reads the coin balance from the coin repository and returns it unchanged. The None input carries
 * no data, and every failure reaches callers as one wrapped error.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.exception.AppException
import jp.co.galnorex.cwapp.model.CoinBalanceModel
import jp.co.galnorex.cwapp.repository.CoinRepository
import jp.co.galnorex.cwapp.usecase.GetCoinBalance
import jp.co.galnorex.cwapp.usecase.None

class GetCoinBalanceImpl(private val _coinRepository: CoinRepository): GetCoinBalance {
    override suspend fun execute(input: None): CoinBalanceModel {
        return try {
            _coinRepository.getCoinBalance()
        } catch (e: Throwable) {
            // Any Throwable is rethrown as GetCoinBalanceError with the original as its cause, so
            // callers only need to handle AppException.
            throw AppException(AppError.GetCoinBalanceError(e))
        }
    }
}
