/*
 * Fetches the coin balance from the coin API and maps the response body's resources into one coin
 * balance model.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.repositoryimpl.mapper.toCoinBalanceModel
import jp.co.galnorex.cwapp.repositoryimpl.repository.CoinRepositoryImpl

class GetCoinBalance2(
    private val coinRepository: CoinRepositoryImpl
) {
    suspend operator fun invoke() =
        coinRepository._coinApi.getCoinBalance().body().resources.toCoinBalanceModel()
}
