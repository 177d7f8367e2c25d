/*
 * Events the search reducer handles: marker objects that only change status or mode, and data
 * classes that carry screen content, history, suggestions or an error. Because the class is
 * sealed, every case needs a reducer branch.
 */
package jp.co.galnorex.cwapp.search

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.model.SearchHistoryModel
import jp.co.galnorex.cwapp.model.SearchScreenModel
import jp.co.galnorex.cwapp.model.comic.ComicSimpleLineModel
import jp.co.galnorex.cwapp.redux.Action

sealed class SearchAction : Action {
    data object Loading : SearchAction()
    data class GetContents(val contentModel: SearchScreenModel) : SearchAction()
    data class GetHistory(val histories: List<SearchHistoryModel>) : SearchAction()
    data object RequestSuggestions : SearchAction()
    data class GetSuggestions(val comics: List<ComicSimpleLineModel>) : SearchAction()
    data object SearchResult : SearchAction()
    data object Cancel : SearchAction()
    /**
     * Keeps the action that triggered the failure, so the reducer can store it in Status.Failure
     * beside the error.
     */
    data class Error(val error: AppError, val action: Action) : SearchAction()
}
