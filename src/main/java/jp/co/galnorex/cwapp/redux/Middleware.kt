/*
 * Runs an async action through a dispatcher and maps its failures to actions through errorAction.
 */
package jp.co.galnorex.cwapp.redux

import jp.co.galnorex.cwapp.exception.AppError

interface Middleware {

    fun next(action: AsyncAction, dispatcher: StoreDispatcher, errorAction: (AppError, AsyncAction) -> Action)
}
