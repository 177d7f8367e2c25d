/*
 * Wraps an AppError and its async action into a GenreListAction.Error for the store.
 */
package jp.co.galnorex.cwapp.genrelist

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.redux.AsyncAction

val GenreListErrorFactory = { error: AppError,errorAction: AsyncAction ->
    GenreListAction.Error(error, errorAction)
}
