package jp.co.galnorex.cwapp.search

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
        internal val _getSearchHistory: GetSearchHistory,
        internal val _saveSearchWord: SaveSearchWord,
        internal val _getSuggestions: GetSearchSuggestion,
        internal val _deleteSearchHistory: DeleteSearchHistory,
        internal val _getSearchScreen: GetSearchScreen,
) {

    fun loadHistory(): AsyncAction = object : AsyncAction {
        override fun execute(): Flow<Action> = flow {
            getHistory(this@SearchActionCreator)
        }
    }

    fun search(query: String): AsyncAction = object : AsyncAction {
        override fun execute(): Flow<Action> = flow {//検索
            // Loading goes out before the word is saved, so a failed save leaves Processing
            // until the Error arrives. Only the saved query is recorded here; no result list is
            // fetched.
            saveSearchWord(this@SearchActionCreator, query)//履歴更新
        }
    }

    fun incrementalSearch(query: String): AsyncAction = object : AsyncAction {
        override fun execute(): Flow<Action> = flow {
            // RequestSuggestions goes out before the fetch so the reducer is in SUGGESTION mode
            // when the response lands. A Cancel or history load in between makes that response
            // be dropped.
            requestSuggestions(this@SearchActionCreator, query)
        }
    }

    fun deleteHistory(history: SearchHistoryModel): AsyncAction = object : AsyncAction {
        override fun execute(): Flow<Action> = flow {
            // Reloaded after deleting, so the list shown matches storage.
            deleteHistory(this@SearchActionCreator, history)
        }
    }

    fun clearHistory(): AsyncAction = object : AsyncAction {
        override fun execute(): Flow<Action> = flow {
            loadHistory(this@SearchActionCreator)
        }
    }

    fun cancel(): AsyncAction = object : AsyncAction {
        override fun execute(): Flow<Action> = flow {
            emitCancel()
        }
    }

    fun loadContents(): AsyncAction = object : AsyncAction {
        override fun execute(): Flow<Action> = flow {
            loadScreen(this@SearchActionCreator)
        }
    }
}
