package jp.co.galnorex.cwapp.android.ui.viewer

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State

import jp.co.galnorex.cwapp.model.ReadingDirectionModel

private suspend fun ScrollToSavedPageEffect(
    listState: LazyListState,
    startPageIndex: MutableIntState,
    pagerState: PagerState,
    readingDirection: State<ReadingDirectionModel?>,
) {
    // Unlike the start-page scroll, a null or unlisted direction scrolls nothing and leaves both
    // positions unchanged.
    when (readingDirection.value) {
        ReadingDirectionModel.VERTICAL -> {
            listState.scrollToItem(startPageIndex.intValue)
        }
        ReadingDirectionModel.RTL, ReadingDirectionModel.LTR -> {
            pagerState.scrollToPage(startPageIndex.intValue)
        }
        else -> {}
    }
}
