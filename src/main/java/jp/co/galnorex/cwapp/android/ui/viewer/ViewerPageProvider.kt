/*
 * Reads the viewer's position and manuscript to answer one of two questions chosen by mode. Mode 0
 * returns the page object at the current position. Any other mode returns whether the position is
 * at or past the manuscript's page count.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import jp.co.galnorex.cwapp.viewer.ViewerState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.model.ReadingDirectionModel
import jp.co.galnorex.cwapp.redux.ext.isLoading

internal class ViewerPageProvider(
    private val pageIndexState: State<Int>,
    private val pagerState: PagerState,
    private val viewStatusState: State<ViewerState>,
    private val readingDirectionState: State<ReadingDirectionModel?>,
    private val mode: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                val pages = viewStatusState.value.manuscript?.pages
                // Vertical reading tracks its position in pageIndexState, and other directions use
                // the pager.
                val index = if (readingDirectionState.value == ReadingDirectionModel.VERTICAL) {
                    pageIndexState.value
                } else {
                    pagerState.currentPage
                }
                // Gives null when no manuscript is loaded or the index is out of range.
                pages?.getOrNull(index)
            }

            else -> {
                if (viewStatusState.value.status.isLoading()) {
                    false
                } else {
                    val pages = viewStatusState.value.manuscript?.pages ?: return false
                    // With 10 pages, index 10 gives true and index 9 gives false; loading or a
                    // missing manuscript always gives false.
                    val pageCount = pages.size
                    if (readingDirectionState.value == ReadingDirectionModel.VERTICAL) {
                        pageIndexState.value >= pageCount
                    } else {
                        pagerState.currentPage >= pageCount
                    }
                }
            }
        }
    }
}
