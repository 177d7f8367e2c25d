/*
 * Wraps an error and its failed async action into EpisodesAction.Error, which the reducer turns
 * into a Failure status.
 */
package jp.co.galnorex.cwapp.episodes

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.redux.Action
import jp.co.galnorex.cwapp.redux.AsyncAction

object EpisodesErrorMapper : (AppError, AsyncAction) -> Action {

    override fun invoke(error: AppError, errorAction: AsyncAction): Action =
        EpisodesAction.Error(error, errorAction)
}
