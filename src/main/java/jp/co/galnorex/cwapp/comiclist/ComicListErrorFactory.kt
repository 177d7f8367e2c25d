/*
 * Function object that wraps an AppError and the AsyncAction that raised it into a
 * ComicListAction.Error.
 */
package jp.co.galnorex.cwapp.comiclist

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.redux.AsyncAction

internal object ComicListErrorFactory: (AppError, AsyncAction) -> ComicListAction {
	override fun invoke(error: AppError, errorAction: AsyncAction): ComicListAction {
		return ComicListAction.Error(error, errorAction)
	}
}
