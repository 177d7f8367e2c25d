/*
 * Actions the account reducer handles: a loading signal, a coin balance that may be null, and a
 * failure paired with the action that failed.
 */
package jp.co.galnorex.cwapp.account

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.model.CoinBalanceModel
import jp.co.galnorex.cwapp.redux.Action

sealed class AccountAction: Action {
    data object Loading: AccountAction()

    data class Data(val coinBalance: CoinBalanceModel?): AccountAction()

    data class Error(
        val error: AppError,
        val action: Action
    ): AccountAction()
}
