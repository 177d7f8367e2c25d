/*
 * Supplies a function that pairs an AppError with the AsyncAction that failed and turns them into
 * a ComicLabelAction.Error.
 */
package jp.co.galnorex.cwapp.comiclabel

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.redux.AsyncAction

internal object ErrorActionFactory {

    /**
     * The getter returns a fresh lambda on each access.
     */
    val instance: (AppError, AsyncAction) -> ComicLabelAction
        get() = { error, errorAction ->
            ComicLabelAction.Error(
                error = error,
                action = errorAction
            )
        }
}
