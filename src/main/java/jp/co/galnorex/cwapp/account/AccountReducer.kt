/*
 * Maps each account action to a new state by copying the old one and changing only the fields that
 * action concerns.
 */
package jp.co.galnorex.cwapp.account

import jp.co.galnorex.cwapp.redux.Reducer
import jp.co.galnorex.cwapp.redux.Status

object AccountReducer : Reducer<AccountAction, AccountState> {
    override fun reduce(action: AccountAction, state: AccountState): AccountState {
        return when (action) {
            is AccountAction.Loading -> {
                state.copy(
                    status = Status.Processing
                )
            }

            is AccountAction.Data -> {
                // A null balance still counts as Success, so the status reads Success before the
                // real balance arrives.
                state.copy(status = Status.Success, coinBalance = action.coinBalance)
            }

            is AccountAction.Error -> {
                // The previous coinBalance is kept, so a failed load leaves the last known balance
                // in state.
                state.copy(status = Status.Failure(action.error, action.action))
            }
        }
    }
}
