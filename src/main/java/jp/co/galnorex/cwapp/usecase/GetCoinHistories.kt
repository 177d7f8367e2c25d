/*
 * Declares a use case whose request carries only an offset and whose result is a list of
 * CoinHistoryModel.
 */
package jp.co.galnorex.cwapp.usecase

import jp.co.galnorex.cwapp.model.CoinHistoryModel

interface GetCoinHistories :
    UseCase<GetCoinHistories.GetCoinHistoriesRequest, List<CoinHistoryModel>> {

    data class GetCoinHistoriesRequest(val offset: Int) : UseCase.Request

    companion object {
        fun request(offset: Int) = GetCoinHistoriesRequest(offset = offset)
    }
}
