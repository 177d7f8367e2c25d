/*
 * Actions for the coin history list, each handled by CoinHistoryReducer. Error keeps the action
 * that failed, so the failure status can hold it beside the error.
 */
package jp.co.galnorex.cwapp.coinhistory

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.model.CoinBalanceModel
import jp.co.galnorex.cwapp.model.CoinHistoryModel
import jp.co.galnorex.cwapp.redux.Action

sealed class CoinHistoryAction : Action {
    data class Refresh(
        val data: List<CoinHistoryModel>,
        val coinBalance: CoinBalanceModel?
    ) : CoinHistoryAction()

    data object Loading : CoinHistoryAction()

    data class LoadMore(val data: List<CoinHistoryModel>) : CoinHistoryAction()

    data class Error(val error: AppError, val action: Action) : CoinHistoryAction()
}
