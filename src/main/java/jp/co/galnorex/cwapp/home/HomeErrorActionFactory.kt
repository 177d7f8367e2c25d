/*
 * Wraps an application error and the async action that failed into a single home error action.
 */
package jp.co.galnorex.cwapp.home

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.redux.AsyncAction

object HomeErrorActionFactory : (AppError, AsyncAction) -> HomeAction.Error {
    override fun invoke(error: AppError, errorAction: AsyncAction): HomeAction.Error =
        HomeAction.Error(error, errorAction)
}
