/*
 * Turns an AppError and the failed AsyncAction into the list's Error action; the store passes it
 * to the thunk middleware as the error builder.
 */
package jp.co.galnorex.cwapp.comiclabellist

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.redux.AsyncAction

object ComicLabelListErrorFactory : (AppError, AsyncAction) -> ComicLabelListAction.Error {
    override fun invoke(error: AppError, errorAction: AsyncAction): ComicLabelListAction.Error =
        ComicLabelListAction.Error(error, errorAction)
}
