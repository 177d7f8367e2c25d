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
    val actionCreator: SearchActionCreator by inject(SearchActionCreator::class.java)

    val state by store.observeState().collectAsState()

    LaunchedEffect(Unit) {
        // Runs once while SearchScreen stays in composition. The loader gets the state value read
        // at first composition, and later state changes do not run it again.
        SearchContentsLoader(store, state, actionCreator)
    }
    // The query text lives only here, not in the store. Search and retry read it from here, and it
    // resets to empty when the screen leaves composition.
    val searchQuery = remember { mutableStateOf("") }
    // The focus state is kept so query changes can report it along with the new text.
    val isFocused = remember { mutableStateOf(false) }

    // This runs on every recomposition, rebinding the top bar each time.
    mainScreenBinder.topBarBind(
        topBarState = TopBarState(
            content = {
                SearchTopBarContent()
            },
            showSettings = false,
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
            searchQuery = searchQuery.value,
            isSearchCanceled = state.mode != SearchMode.CONTENT,
            onFocus = {
                isFocused.value = it
                actionCreator.requestSearchFocus(
                    store,
                    isFocused.value,
                )
            },
            onQueryChanged = {
                searchQuery.value = it
                actionCreator.requestSearchFocus(
                    store,
                    isFocused.value,
                    searchQuery.value,
                )
            },
            onClearAction = {
                searchQuery.value = ""
                actionCreator.updateQuery(store, searchQuery.value)
            },
            onSearchAction = {
                actionCreator.fetchSearchContents(
                    store,
                    searchQuery.value,
                ) { comicId ->
                    navigator.openComicDetail(comicId)
                }
            },
        )

        // 検索中画面
        when (state.status) {
            is Status.Failure -> {
                // Retry reads the current mode and the query text at the moment of the tap, so it
                // repeats whatever the bar now holds.
                NetworkError {
                    actionCreator.retrySearch(
                        store,
                        state.mode,
                        searchQuery.value,
                    )
                }
            }

            else -> {
                // A failure always shows the error view, whatever the mode. Loading replaces the
                // list with a spinner only in CONTENT mode, so history and suggestions stay
                // visible while loading.
                if (state.mode == SearchMode.CONTENT && state.status.isLoading()) {
                    ProgressView()
                } else {
                    SearchWrapper(
                        state = state,
                        navigator = navigator,
                        clearHistoryClicked = {
                            actionCreator.clearSearchHistory(store)
                        },
                        deleteHistoryClicked = {
                            actionCreator.deleteSearchHistory(store, it)
                        },
                        historyItemClicked = {
                            actionCreator.requestSearchWithHistory(
                                store,
                                it.query,
                            ) { comicId ->
                                navigator.openComicDetail(comicId)
                            }
                        },
                        suggestItemClicked = {
                            actionCreator.requestDetailWithSuggestion(
                                store,
                                it.id,
                            ) { comicId ->
                                navigator.openComicDetail(comicId)
                            }
                        },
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
    when (state.mode) {
        SearchMode.HISTORY -> {
            SearchHistory(
                histories = state.histories.take(HISTORY_LIST_LIMIT),
                clearClicked = clearHistoryClicked,
                deleteClicked = deleteHistoryClicked,
                itemClicked = historyItemClicked,
            )
        }

        SearchMode.SUGGESTION -> {
            // Suggestions keep the last five, unlike history, which keeps the first five. With 8
            // suggestions, items 4 to 8 are shown. Shorter lists are shown whole.
            Suggestion(
                suggestions = state.suggestions.takeLast(SUGGESTION_LIST_LIMIT),
                itemClicked = suggestItemClicked,
            )
        }

        SearchMode.CONTENT -> {
            SearchContents(
                state = state,
                navigator = navigator,
            )
        }
    }
}

/**
 * The history limit is applied with take (oldest first in list order). The suggestion limit is
 * applied with takeLast.
 */
const val HISTORY_LIST_LIMIT = 5
const val SUGGESTION_LIST_LIMIT = 5
