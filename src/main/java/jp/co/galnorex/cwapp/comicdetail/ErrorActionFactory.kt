/*
 * Wraps an error and the async action that raised it into ComicDetailAction.Error for the detail
 * reducer.
 */
package jp.co.galnorex.cwapp.comicdetail

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.redux.Action
import jp.co.galnorex.cwapp.redux.AsyncAction

object ErrorActionFactory : (AppError, AsyncAction) -> Action {

    override fun invoke(error: AppError, errorAction: AsyncAction): Action {
        return ComicDetailAction.Error(error, errorAction)
    }

}
