/*
 * Builds a RentalAction.Error from an AppError and the AsyncAction it belongs to, exposed as a
 * two-argument function.
 */
package jp.co.galnorex.cwapp.cyvoria.rental

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.redux.AsyncAction

class RentalErrorActionFactory : (AppError, AsyncAction) -> RentalAction.Error {
    override fun invoke(
        error: AppError,
        errorAction: AsyncAction
    ): RentalAction.Error = RentalAction.Error(error, errorAction)
}
