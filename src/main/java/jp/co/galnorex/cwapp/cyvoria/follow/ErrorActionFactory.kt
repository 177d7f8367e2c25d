/*
 * Builds a FollowAction.Error from an AppError and the failed AsyncAction; FollowStore passes it
 * to the thunk middleware as its error-action factory.
 */
package jp.co.galnorex.cwapp.cyvoria.follow

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.redux.Action
import jp.co.galnorex.cwapp.redux.AsyncAction

object ErrorActionFactory : (AppError, AsyncAction) -> Action {
	override fun invoke(error: AppError, errorAction: AsyncAction): Action {
		return FollowAction.Error(error, errorAction)
	}
}
