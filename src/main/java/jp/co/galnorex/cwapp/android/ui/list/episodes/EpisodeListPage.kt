/*
 * Shows one page of a comic's episode list as a progress spinner, a network error with retry, an
 * empty state, or a scrollable list of headlines, chosen from the store's current state. An effect
 * keyed on reload, page and sort order sends a refresh or load action to the store. The store's
 * observed state then decides which branch renders. A second effect, keyed on status, can scroll
 * back to the top and then notifies the caller.
 */
package jp.co.galnorex.cwapp.android.ui.list.episodes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent
import jp.co.galnorex.cwapp.android.components.error.NetworkError
import jp.co.galnorex.cwapp.android.components.progress.ProgressView
import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.episodes.list.EpisodeListActionCreator
import jp.co.galnorex.cwapp.episodes.list.EpisodeListStore
import jp.co.galnorex.cwapp.model.EpisodeSortOrderModel
import jp.co.galnorex.cwapp.model.episode.EpisodeHeadLineModel
import jp.co.galnorex.cwapp.model.screen.EpisodesPageModel
import jp.co.galnorex.cwapp.redux.ext.isError
import jp.co.galnorex.cwapp.redux.ext.isLoading
import unnamed.EpisodeHeadlineItem

/**
 * The default store is keyed by page.toString(), so each page gets its own view model instance
 * with its own state.
 */
@Composable
fun EpisodeListPage(
    modifier: Modifier = Modifier,
    reload: Boolean,
    comicId: String,
    page: EpisodesPageModel,
    sortOrder: EpisodeSortOrderModel,
    scrollToTop: Boolean,
    store: EpisodeListStore = koinViewModel(key = page.toString()),
    onEpisodeClicked: (EpisodeHeadLineModel) -> Unit,
    onScrolledPosition: () -> Unit,
) {
    // Resolved lazily through Koin, so the action creator is only looked up the first time a load
    // is dispatched.
    val actionCreator by KoinJavaComponent.inject<EpisodeListActionCreator>(EpisodeListActionCreator::class.java)
    val uiState by store.observeState().collectAsState()
    // Rebuilt whenever uiState changes, so it always reads the episodes of the latest state.
    val episodes = remember(uiState) { derivedStateOf { uiState.episodes } }
    val listState = rememberLazyListState()

    // Reruns when reload, page or sortOrder change; comicId is not a key, so a change of comicId
    // alone does not start a new load.
    LaunchedEffect(reload, page, sortOrder) {
        dispatchLoadRequest(
            reload = reload,
            store = store,
            page = page,
            comicId = comicId,
            actionCreator = actionCreator,
        )
    }

    // Runs on the first composition and on every status change, reading whatever scrollToTop holds
    // at that moment; onScrolledPosition is called whether or not a scroll happened.
    LaunchedEffect(uiState.status) {
        if (scrollToTop) {
            listState.scrollToItem(0)
        }
        onScrolledPosition()
    }

    when {
        // Check order matters: an empty list while loading or failed shows the spinner or the
        // error, never the empty view.
        uiState.status.isLoading() -> {
            ProgressView()
        }
        uiState.status.isError() -> NetworkError {
            // Retry always forces a fresh load
            dispatchLoadRequest(
                reload = true,
                store = store,
                page = page,
                comicId = comicId,
                actionCreator = actionCreator,
            )
        }
        episodes.value.isEmpty() -> {
            EpisodeListEmpty()
        }
        else -> {
            LazyColumn(
                modifier = modifier.fillMaxSize(),
                state = listState,
            ) {
                // Items have no explicit keys, so rows are matched by position when the list
                // changes.
                items(episodes.value) { headlineModel ->
                    EpisodeHeadlineItem(
                        episode = headlineModel,
                        onClick = {
                            onEpisodeClicked(headlineModel)
                        },
                    )
                }
            }
        }
    }
}

/**
 * Loads one page of episodes (offset from the page model, sort order from the database): a
 * reload (pull to refresh, retry) goes through refresh, any other request through load.
 */
private fun dispatchLoadRequest(
    reload: Boolean,
    store: EpisodeListStore,
    page: EpisodesPageModel,
    comicId: String,
    actionCreator: EpisodeListActionCreator,
) {
    // For example, reload = true with page.apiOffset 20 dispatches refresh(comicId, 20); false
    // dispatches load(comicId, 20).
    if (reload) {
        store.dispatch(actionCreator.refresh(comicId, page.apiOffset))
    } else {
        store.dispatch(actionCreator.load(comicId, page.apiOffset))
    }
}

/**
 * Renders the sample headlines directly, with no store, Koin lookup or loading states.
 */
@MultiDevicePreviews
@Composable
fun EpisodeListPagePreview() {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(CWTheme.colorScheme.backgroundPrimary),
        state = rememberLazyListState(),
    ) {
        items(EpisodeListPreviewParameter().values.toList()) {
            EpisodeHeadlineItem(
                episode = it,
                onClick = {},
            )
        }
    }
}
