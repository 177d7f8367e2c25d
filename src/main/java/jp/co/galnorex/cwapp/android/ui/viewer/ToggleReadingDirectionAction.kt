/*
 * Switches the viewer between vertical and paged reading. First it captures the page the reader is
 * on, taken from the index state in vertical mode and from the pager otherwise. It stores that
 * page in savedPageIndex before anything else changes. It then marks a refresh as pending, clears
 * the busy flag and dispatches the toggle action built from the current viewer state.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.model.ReadingDirectionModel
import jp.co.galnorex.cwapp.viewer.ViewerState
import jp.co.galnorex.cwapp.viewer.ViewerStore
import jp.co.galnorex.cwapp.viewer.ViewerActionCreator
import kotlin.Lazy

class ToggleReadingDirectionAction(
    private val savedPageIndex: MutableIntState,
    private val pageIndexState: State<Int>,
    private val pagerState: PagerState,
    private val isRefreshingState: MutableState<Boolean>,
    private val isBusyState: MutableState<Boolean>,
    private val store: ViewerStore,
    private val readingDirectionState: State<ReadingDirectionModel?>,
    private val viewModelLazy: Lazy<ViewerActionCreator>,
    private val viewerStateHolder: State<ViewerState>,
) : () -> Unit {
    override operator fun invoke() {
        val currentPage = if (readingDirectionState.value == ReadingDirectionModel.VERTICAL) {
            pageIndexState.value
        } else {
            pagerState.currentPage
        }
        savedPageIndex.intValue = currentPage
        isRefreshingState.value = true
        isBusyState.value = false
        store.dispatch(viewModelLazy.value.toggleReadingDirection(viewerStateHolder.value))
    }
}
