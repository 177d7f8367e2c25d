/*
 * Defines the three actions the genre list reducer handles: loading started, sections loaded, and
 * an error paired with an action.
 */
package jp.co.galnorex.cwapp.genrelist

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.model.GenreOrTagSectionModel
import jp.co.galnorex.cwapp.redux.Action

sealed class GenreListAction: Action {
    data object Loading: GenreListAction()
    data class Data(val genres: List<GenreOrTagSectionModel>): GenreListAction()
    data class Error(val error: AppError, val action: Action): GenreListAction()
}
