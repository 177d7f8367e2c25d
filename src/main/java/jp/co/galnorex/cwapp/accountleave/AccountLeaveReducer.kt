/*
 * Turns each account-leave action into a copy of the given state with a new status, leaving the
 * input state unchanged.
 */
package jp.co.galnorex.cwapp.accountleave

import jp.co.galnorex.cwapp.redux.Reducer
import jp.co.galnorex.cwapp.redux.Status

object AccountLeaveReducer : Reducer<AccountLeaveAction, AccountLeaveState> {
    override fun reduce(
        action: AccountLeaveAction,
        state: AccountLeaveState
    ): AccountLeaveState {
        // Only DeletedUser sets isDeletedUser; Loading and Error copy it through, so once true it
        // stays true even if a later error arrives.
        return when (action) {
            is AccountLeaveAction.Loading -> state.copy(
                status = Status.Processing
            )

            is AccountLeaveAction.DeletedUser -> state.copy(
                status = Status.Success,
                isDeletedUser = true
            )

            is AccountLeaveAction.Error -> state.copy(
                status = Status.Failure(
                    action.error,
                    action.action
                )
            )
        }
    }
}
