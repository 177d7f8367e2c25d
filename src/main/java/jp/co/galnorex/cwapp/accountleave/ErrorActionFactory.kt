/*
 * Wraps an async action's failure in AccountLeaveAction.Error, which the reducer turns into a
 * Failure status.
 */
package jp.co.galnorex.cwapp.accountleave

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.redux.Action
import jp.co.galnorex.cwapp.redux.AsyncAction

object ErrorActionFactory : (AppError, AsyncAction) -> Action {
    override fun invoke(error: AppError, errorAction: AsyncAction): Action {
        return AccountLeaveAction.Error(error, errorAction)
    }
}
