/*
 * Moves the reader to the index held in startPageIndex, using the list for vertical reading and
 * the pager for either horizontal direction.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State

import jp.co.galnorex.cwapp.model.ReadingDirectionModel

internal suspend fun ScrollToSavedPageEffect(
    listState: LazyListState,
    startPageIndex: MutableIntState,
    pagerState: PagerState,
    readingDirection: State<ReadingDirectionModel?>,
) {
    // A null direction leaves both positions unchanged.
    when (readingDirection.value) {
        ReadingDirectionModel.VERTICAL -> {
            listState.scrollToItem(startPageIndex.intValue)
        }
        ReadingDirectionModel.RIGHT_TO_LEFT, ReadingDirectionModel.LEFT_TO_RIGHT -> {
            pagerState.scrollToPage(startPageIndex.intValue)
        }
        else -> {}
    }
}
