/*
 * Builds the async action that loads the coin balance and reports its progress as a flow of
 * account actions.
 */
package jp.co.galnorex.cwapp.account

import jp.co.galnorex.cwapp.redux.Action
import jp.co.galnorex.cwapp.redux.AsyncAction
import jp.co.galnorex.cwapp.usecase.GetCoinBalance
import jp.co.galnorex.cwapp.usecase.None

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AccountActionCreator(
    private val _getCoinBalance: GetCoinBalance
) {
    fun load(): AsyncAction {
        return object : AsyncAction {
            override fun execute(): Flow<Action> {
                return flow {
                    // The order matters: Loading sets Processing, then Data(null) sets Success
                    // with no balance, and the fetched balance replaces it once execute returns.
                    emit(AccountAction.Loading)

                    // 最初に空の残高を表示するためのアクション
                    emit(AccountAction.Data(null))

                    // If this call throws, the exception propagates out of the flow after the
                    // first two actions were already emitted.
                    val coinBalance = _getCoinBalance.execute(None)
                    emit(AccountAction.Data(coinBalance))
                }
            }
        }
    }
}
