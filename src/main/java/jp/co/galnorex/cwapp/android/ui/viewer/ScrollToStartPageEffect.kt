/*
 * Moves the reader to the viewer state's start page, then sets scrollDone so callers can tell the
 * first positioning has finished.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import jp.co.galnorex.cwapp.model.ReadingDirectionModel
import jp.co.galnorex.cwapp.viewer.ViewerState

internal suspend fun ScrollToStartPageEffect(
    listState: LazyListState,
    pagerState: PagerState,
    scrollDone: MutableState<Boolean>,
    readingDirection: State<ReadingDirectionModel?>,
    viewerState: State<ViewerState>,
) {
    when (readingDirection.value) {
        ReadingDirectionModel.VERTICAL -> {
            listState.scrollToItem(viewerState.value.startPageIndex)
        }
        else -> {
            // Unlike ScrollToSavedPageEffect, any direction other than vertical, null included,
            // scrolls the pager.
            pagerState.scrollToPage(viewerState.value.startPageIndex)
        }
    }
    // Set only after the scroll returns, so a cancelled scroll leaves it false.
    scrollDone.value = true
}
