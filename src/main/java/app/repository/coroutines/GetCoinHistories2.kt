/*
 * Loads one page of coin history from the coin API and maps each resource entry to a coin history
 * model, keeping their order.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.repositoryimpl.mapper.toCoinHistoryModel
import jp.co.galnorex.cwapp.repositoryimpl.repository.CoinRepositoryImpl

class GetCoinHistories2(
    private val coinRepository: CoinRepositoryImpl
) {
    suspend operator fun invoke(page: Int) =
        coinRepository._coinApi.getCoinHistories(page).body().resources.map { it.toCoinHistoryModel() }
}
