/*
 * Runs once an episode has loaded. It starts the scroll to the start page in a separate coroutine,
 * dispatches a mark-as-read action for the current episode and page, and reports the read through
 * AdjustEventTracker. It then clears the loading flag and records which episode is shown.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import jp.co.galnorex.cwapp.android.adjust.AdjustEventTracker
import jp.co.galnorex.cwapp.model.PageModel
import jp.co.galnorex.cwapp.model.ReadingDirectionModel
import jp.co.galnorex.cwapp.redux.AsyncAction
import jp.co.galnorex.cwapp.redux.action.ReadActionCreator
import jp.co.galnorex.cwapp.viewer.ViewerState
import jp.co.galnorex.cwapp.viewer.ViewerStore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun MarkEpisodeReadEffect(
    scope: CoroutineScope,
    isLoading: MutableState<Boolean>,
    episodeIdState: MutableState<String?>,
    initialEpisodeId: String,
    listState: LazyListState,
    pagerState: PagerState,
    scrollDone: MutableState<Boolean>,
    readingDirection: State<ReadingDirectionModel?>,
    viewerState: State<ViewerState>,
    currentPage: State<PageModel?>,
    store: ViewerStore,
    readActionLazy: Lazy<ReadActionCreator>
) {
    // The scroll runs in its own coroutine, so the steps below do not wait for it; scrollDone
    // turns true only when the scroll ends.
    scope.launch {
        ScrollToStartPageEffect(listState, pagerState, scrollDone, readingDirection, viewerState)
    }
    // If the current episode or page is null, nothing is dispatched, but tracking and the state
    // updates still run.
    viewerState.value.currentEpisode?.let { episode ->
        currentPage.value?.let { page ->
            val action: AsyncAction = readActionLazy.value.markAsRead(episode.episodeId, page)
            store.dispatch(action)
        }
    }
    AdjustEventTracker.episodeRead(viewerState.value)
    isLoading.value = false
    // Falls back to initialEpisodeId when the state holds no current episode.
    episodeIdState.value = viewerState.value.currentEpisode?.episodeId ?: initialEpisodeId
}
