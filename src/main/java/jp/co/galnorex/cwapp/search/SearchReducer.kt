/*
 * Folds each SearchAction into a new SearchState with copy, setting the status and the SearchMode.
 * Loading and RequestSuggestions set Processing, and actions carrying data set Success along with
 * their mode. GetSuggestions is applied only while the mode is still SUGGESTION, so a reply that
 * arrives after a Cancel or a history load is discarded.
 */
package jp.co.galnorex.cwapp.search

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.redux.Reducer
import jp.co.galnorex.cwapp.redux.Status

object SearchReducer : Reducer<SearchAction, SearchState> {
    override fun reduce(action: SearchAction, state: SearchState): SearchState {
        // The when has no else branch over the sealed class, so a new SearchAction case will not
        // compile until it gets a branch here.
        return when (action) {
            is SearchAction.Loading -> {
                state.copy(status = Status.Processing)
            }
            is SearchAction.GetContents -> {
                state.copy(status = Status.Success,
                        mode = SearchMode.CONTENT,
                        content = action.contentModel)
            }
            is SearchAction.GetHistory -> {
                // Switching to history empties the suggestions but keeps the content, and the new
                // histories replace the previous list.
                state.copy(status = Status.Success,
                        mode = SearchMode.HISTORY,
                        histories = action.histories,
                        suggestions = listOf())
            }
            is SearchAction.RequestSuggestions -> {
                state.copy(status = Status.Processing, mode = SearchMode.SUGGESTION)
            }
            is SearchAction.GetSuggestions -> {
                if (state.mode == SearchMode.SUGGESTION) {
                    state.copy(status = Status.Success,
                            mode = SearchMode.SUGGESTION,
                            suggestions = action.comics)
                } else state
            }
            is SearchAction.SearchResult -> {
                // Only status and mode change here; the result list and content stay as they were.
                state.copy(status = Status.Success,
                        mode = SearchMode.CONTENT)
            }
            is SearchAction.Cancel -> {
                // Content is kept and the lists are emptied. A suggestion lookup still running (or
                // failed, which keeps Processing) is dropped: its reply is ignored outside
                // SUGGESTION mode, so its Processing must not stay on the contents as a spinner.
                state.copy(status = if (state.mode == SearchMode.SUGGESTION) Status.Success else state.status,
                        mode = SearchMode.CONTENT,
                        histories = listOf(),
                        suggestions = listOf(),
                        result = listOf())
            }
            is SearchAction.Error -> {
                // A suggestion error only forces SUGGESTION mode and leaves the status alone, so a
                // Processing set by RequestSuggestions remains. Any other error becomes Failure
                // and keeps the action that caused it.
                when (action.error) {
                    is AppError.GetSearchSuggestionError -> {
                        state.copy(mode = SearchMode.SUGGESTION)
                    }
                    else -> {
                        state.copy(status = Status.Failure(action.error,
                                action.action))
                    }
                }
            }
        }
    }
}
