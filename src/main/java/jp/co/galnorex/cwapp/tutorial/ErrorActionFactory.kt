/*
 * Supplies a function value that pairs an AppError with an AsyncAction into a
 * TutorialAction.Error.
 */
package jp.co.galnorex.cwapp.tutorial

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.redux.AsyncAction

internal object ErrorActionFactory {
    val errorActionFactory: (AppError, AsyncAction) -> TutorialAction.Error =
        { error, errorAction ->
            TutorialAction.Error(error = error, action = errorAction)
        }
}
