/*
 * Builds the search screen: it reads SearchStore state, keeps the query text and focus flag
 * locally, and sends every user action to the store as an action made by SearchActionCreator. The
 * state's mode picks the view: history, suggestions or content results. A failure status shows a
 * retry view that reloads whatever the current mode shows. Content loading shows a progress view.
 * Otherwise SearchWrapper renders the lists held in state.
 */
package jp.co.galnorex.cwapp.android.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.components.error.NetworkError
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.components.mainscreen.topappbar.TopBarState
import jp.co.galnorex.cwapp.android.components.progress.ProgressView
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.SearchHistoryModel
import jp.co.galnorex.cwapp.model.comic.ComicSimpleLineModel
import jp.co.galnorex.cwapp.redux.Status
import jp.co.galnorex.cwapp.redux.ext.isLoading
import jp.co.galnorex.cwapp.search.SearchActionCreator
import jp.co.galnorex.cwapp.search.SearchMode
import jp.co.galnorex.cwapp.search.SearchState
import jp.co.galnorex.cwapp.search.SearchStore
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.inject

@Suppress("LongMethod", "CyclomaticComplexMethod")
@Composable
fun SearchScreen(
    navigator: MainNavigator,
    mainScreenBinder: MainScreenBinder,
    modifier: Modifier = Modifier,
    store: SearchStore = koinViewModel(),
) {
    // Koin's inject returns a Lazy, so every caller reads actionCreator.value, and the instance is
    // resolved on first use.
    val actionCreator = inject<SearchActionCreator>(SearchActionCreator::class.java)

    // The State holder itself is kept, not only its value, so SearchContentsLoader can read the
    // current state when it runs; state is a delegate for reads during composition.
    val stateHolder = store.observeState().collectAsState()
    val state by stateHolder

    // Runs once while SearchScreen stays in composition; later state changes do not run it again.
    LaunchedEffect(Unit, SearchContentsLoader(store, stateHolder, actionCreator))
    // The query lives in composition, not in the store. Cancel resets it to "", and the SUGGESTION
    // retry reuses it.
    val searchQuery = remember { mutableStateOf("") }
    // The focus state is kept so query changes only ask for suggestions while the field is focused.
    val isFocused = remember { mutableStateOf(false) }

    // The top bar is rebound with a new TopBarState on every recomposition of this screen.
    mainScreenBinder.topBarBind(
        TopBarState(
            title = {
                SearchTitle()
            },
        ),
    )

    // 画面内容
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(CWTheme.colorScheme.backgroundPrimary),
        verticalArrangement = Arrangement.Top,
    ) {
        // 検索入力バー
        SearchBar(
            searchText = searchQuery.value,
            showCancel = state.mode != SearchMode.CONTENT,
            onFocusChanged = {
                isFocused.value = it
                // Focusing the field shows the history, or the suggestions for the text it holds.
                if (isFocused.value) {
                    store.dispatch(suggestOrHistory(actionCreator.value, searchQuery.value))
                }
            },
            onValueChanged = {
                searchQuery.value = it
                if (isFocused.value) {
                    // The query is updated before dispatch, so suggestOrHistory sees the new text.
                    // Typing "a" while focused asks for suggestions for "a"; deleting back to ""
                    // switches to history.
                    store.dispatch(suggestOrHistory(actionCreator.value, searchQuery.value))
                }
            },
            onCancelClicked = {
                searchQuery.value = ""
                store.dispatch(actionCreator.value.cancel())
            },
            onSearch = SearchSubmitAction(searchQuery, store, navigator, actionCreator),
        )

        // 検索中画面
        when (state.status) {
            is Status.Failure -> {
                // The retry action is chosen by the current mode so the view that failed is the
                // one reloaded; SUGGESTION mode repeats the incremental search with the current
                // query text.
                NetworkError {
                    store.dispatch(
                        when (state.mode) {
                            SearchMode.CONTENT -> actionCreator.value.loadContents()
                            SearchMode.HISTORY -> actionCreator.value.loadHistory()
                            SearchMode.SUGGESTION -> actionCreator.value.incrementalSearch(searchQuery.value)
                        }
                    )
                }
            }

            else -> {
                // The progress view replaces the body only in CONTENT mode. A loading status in
                // HISTORY or SUGGESTION mode still renders SearchWrapper with the lists already in
                // state, so typing does not blank the list.
                if (state.mode == SearchMode.CONTENT && state.status.isLoading()) {
                    ProgressView()
                } else {
                    SearchWrapper(
                        state = state,
                        navigator = navigator,
                        clearHistoryClicked = {
                            store.dispatch(actionCreator.value.clearHistory())
                        },
                        deleteHistoryClicked = {
                            store.dispatch(actionCreator.value.deleteHistory(it))
                        },
                        historyItemClicked = SearchHistoryClick(store, navigator, actionCreator),
                        suggestItemClicked = SearchSuggestionClick(store, navigator, actionCreator),
                    )
                }
            }
        }
    }
}

@Suppress("CyclomaticComplexMethod")
@Composable
fun SearchWrapper(
    state: SearchState,
    navigator: MainNavigator,
    clearHistoryClicked: () -> Unit,
    deleteHistoryClicked: (SearchHistoryModel) -> Unit,
    historyItemClicked: (SearchHistoryModel) -> Unit,
    suggestItemClicked: (ComicSimpleLineModel) -> Unit,
) {
    // The when has no else branch, so a new SearchMode value would not compile until it gets a
    // branch here.
    when (state.mode) {
        SearchMode.HISTORY -> {
            // The limit applies to display only; state.histories keeps its full list, so clearing
            // or deleting works on the store's data and not on the cut list.
            SearchHistory(
                histories = state.histories.take(HISTORY_LIST_LIMIT),
                onClearedAllHistories = clearHistoryClicked,
                onDeletedHistory = deleteHistoryClicked,
                onHistoryItemClicked = historyItemClicked,
            )
        }

        SearchMode.SUGGESTION -> {
            // Suggestions keep the first five, like history. With 8 suggestions, items 1 to 5 are
            // shown. Shorter lists are shown whole.
            Suggestion(
                suggestionList = state.suggestions.take(SUGGESTION_LIST_LIMIT),
                onSuggestionItemClicked = suggestItemClicked,
            )
        }

        SearchMode.CONTENT -> {
            // Content mode gets the whole state and the navigator, since results are read from
            // state there rather than passed as a list.
            SearchContents(
                state = state,
                navigator = navigator,
            )
        }
    }
}

/**
 * The history limit is applied with take (oldest first in list order). The suggestion limit is
 * applied with take as well.
 */
const val HISTORY_LIST_LIMIT = 5
/**
 * Changing this value only changes how many suggestions are drawn; the store's suggestion list is
 * not trimmed.
 */
const val SUGGESTION_LIST_LIMIT = 5

/**
 * While the field is focused, an empty text shows the search history and any other text asks for
 * suggestions.
 */
private fun suggestOrHistory(actionCreator: SearchActionCreator, query: String) =
    if (query.isEmpty()) actionCreator.loadHistory() else actionCreator.incrementalSearch(query)
