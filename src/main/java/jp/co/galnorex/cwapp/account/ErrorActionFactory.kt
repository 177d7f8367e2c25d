/*
 * Wraps a failure and the async action that caused it into AccountAction.Error. A single shared
 * instance is kept in the companion for the store to pass to the middleware.
 */
package jp.co.galnorex.cwapp.account

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.redux.Action
import jp.co.galnorex.cwapp.redux.AsyncAction

class ErrorActionFactory: (AppError, AsyncAction) -> Action {
    override fun invoke(error: AppError, errorAction: AsyncAction): Action {
        return AccountAction.Error(error, errorAction)
    }

    companion object {
        val errorFactory = ErrorActionFactory()
    }
}
