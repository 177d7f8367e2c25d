/*
 * Builds a RentalEpisodeAction.Error from an AppError and the failed AsyncAction; invoke lets
 * callers call the object like a function.
 */
package jp.co.galnorex.cwapp.rentalepisode

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.redux.AsyncAction

object RentalEpisodeErrorActionFactory {
    operator fun invoke(
        error: AppError,
        errorAction: AsyncAction
    ): RentalEpisodeAction {
        return RentalEpisodeAction.Error(error, errorAction)
    }
}
