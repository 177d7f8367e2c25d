package jp.co.galnorex.cwapp.search

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.model.SearchHistoryModel
import jp.co.galnorex.cwapp.redux.Action
import jp.co.galnorex.cwapp.redux.AsyncAction
import jp.co.galnorex.cwapp.usecase.DeleteSearchHistory
import jp.co.galnorex.cwapp.usecase.GetSearchHistory
import jp.co.galnorex.cwapp.usecase.GetSearchScreen
import jp.co.galnorex.cwapp.usecase.GetSearchSuggestion
import jp.co.galnorex.cwapp.usecase.SaveSearchWord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SearchActionCreator(
        private val _getSearchHistory: GetSearchHistory,
        private val _saveSearchWord: SaveSearchWord,
        private val _getSuggestions: GetSearchSuggestion,
        private val _deleteSearchHistory: DeleteSearchHistory,
        private val _getSearchScreen: GetSearchScreen,
) {

    fun loadHistory(): AsyncAction = object : AsyncAction {
        override fun execute(): Flow<Action> = flow {
            try {
                emit(SearchAction.GetHistory(_getSearchHistory()))
            } catch (e: Throwable) {
                // The empty GetHistory is passed only as the failed action inside the error; the
                // history list itself is left as it was.
                emit(SearchAction.Error(AppError.GetSearchHistoryError, SearchAction.GetHistory(
                        emptyList())))
            }
        }
    }

    fun search(query: String): AsyncAction = object : AsyncAction {
        override fun execute(): Flow<Action> = flow {//検索
            try {
                // Loading goes out before the word is saved, so a failed save leaves Processing
                // until the Error arrives.
                emit(SearchAction.Loading)
                _saveSearchWord(query)//履歴更新
                // Only the saved query is recorded here; no result list is fetched.
                emit(SearchAction.SearchResult)
            } catch (e: Throwable) {
                emit(SearchAction.Error(AppError.SearchError, SearchAction.SearchResult))
            }
        }
    }

    fun incrementalSearch(query: String): AsyncAction = object : AsyncAction {
        override fun execute(): Flow<Action> = flow {
            try {
                // Must come before the fetch so the reducer is in SUGGESTION mode when the
                // response lands. A Cancel or history load in between makes that response be
                // dropped.
                emit(SearchAction.RequestSuggestions)
                emit(SearchAction.GetSuggestions(_getSuggestions(query)))
            } catch (e: Throwable) {
                emit(SearchAction.Error(AppError.GetSearchSuggestionError,
                        SearchAction.GetSuggestions(emptyList())))
            }
        }
    }

    fun deleteHistory(history: SearchHistoryModel): AsyncAction = object : AsyncAction {
        override fun execute(): Flow<Action> = flow {

            try {
                _deleteSearchHistory(history)
                // Reloaded after deleting, so the list shown matches storage.
                emit(SearchAction.GetHistory(_getSearchHistory()))
            } catch (e: Throwable) {
                emit(SearchAction.Error(AppError.DeleteSearchHistoryError,
                        SearchAction.GetHistory(emptyList())))
            }
        }
    }

    fun clearHistory(): AsyncAction = object : AsyncAction {
        override fun execute(): Flow<Action> = flow {
            try {
                // Any failure here emits nothing, so the state stays as it was.
                jp.co.galnorex.cwapp.prefs.SharedPrefs.SEARCH_HISTORY = ""
                emit(SearchAction.GetHistory(_getSearchHistory()))
            } catch (e: Throwable) {
            }
        }
    }

    fun cancel(): AsyncAction = object : AsyncAction {
        override fun execute(): Flow<Action> = flow {
            emit(SearchAction.Cancel)
        }
    }

    fun loadContents(): AsyncAction = object : AsyncAction {
        override fun execute(): Flow<Action> = flow {

            try {
                // A failure emits nothing; status and content keep their previous values.
                emit(SearchAction.GetContents(_getSearchScreen()))
            } catch (e: Throwable) {
            }
        }
    }
}
