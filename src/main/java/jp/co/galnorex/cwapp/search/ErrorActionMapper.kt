/*
 * Turns an application error and the async action that failed into SearchAction.Error, so failures
 * reach the same search action stream.
 */
package jp.co.galnorex.cwapp.search

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.redux.Action
import jp.co.galnorex.cwapp.redux.AsyncAction

internal class ErrorActionMapper : (AppError, AsyncAction) -> Action {

    override fun invoke(error: AppError, errorAction: AsyncAction): Action {
        return SearchAction.Error(error, errorAction)
    }

    companion object {
        /**
         * One shared, stateless instance that SearchStore passes with every async dispatch.
         */
        val instance = ErrorActionMapper()
    }
}
