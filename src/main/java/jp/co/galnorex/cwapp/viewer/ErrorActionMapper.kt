/*
 * Returns, on invoke, a function that wraps an AppError and its AsyncAction in a
 * ViewerAction.Error.
 */
package jp.co.galnorex.cwapp.viewer

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.redux.AsyncAction

object ErrorActionMapper {
    operator fun invoke(): (AppError, AsyncAction) -> ViewerAction.Error = { error, errorAction ->
        ViewerAction.Error(error, errorAction)
    }
}
