/*
 * Fetches a page of coin history entries from the coin repository, passing only the request's
 * offset. Unlike the balance lookup, repository failures propagate unwrapped.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.model.CoinHistoryModel
import jp.co.galnorex.cwapp.repository.CoinRepository
import jp.co.galnorex.cwapp.usecase.GetCoinHistories

class GetCoinHistoriesImpl(
    private val _coinRepository: CoinRepository
): GetCoinHistories{

    override suspend fun execute(input: GetCoinHistories.GetCoinHistoriesRequest): List<CoinHistoryModel> {
        return _coinRepository.getCoinHistories(input.offset)
    }
}
