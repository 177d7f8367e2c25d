/*
 * Starts ScrollToSavedPageEffect in the given scope when the page index state holds a value above
 * -1, and passes along the list, pager and reading-direction state it needs.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.model.ReadingDirectionModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun PageChangeEffect(
    pageIndexState: MutableIntState,
    scope: CoroutineScope,
    listState: LazyListState,
    pagerState: PagerState,
    state: State<ReadingDirectionModel?>
) {
    // An index of -1 or lower skips the launch entirely, while index 0 still launches.
    if (pageIndexState.intValue > -1) {
        // The function returns at once, and each call starts a separate coroutine.
        scope.launch {
            ScrollToSavedPageEffect(
                listState,
                pageIndexState,
                pagerState,
                state
            )
        }
    }
}
