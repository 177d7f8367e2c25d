/*
 * Reducer inputs: Loading marks a fetch underway, Error holds the failure and the failed action,
 * Refresh replaces the list and LoadMore appends a page.
 */
package jp.co.galnorex.cwapp.comiclist

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel
import jp.co.galnorex.cwapp.redux.Action

sealed class ComicListAction : Action {
    data object Loading : ComicListAction()
    data class Error(val error: AppError, val action: Action) : ComicListAction()
    data class Refresh(val data: List<ComicOverviewModel>) : ComicListAction()
    data class LoadMore(val data: List<ComicOverviewModel>) : ComicListAction()
}
