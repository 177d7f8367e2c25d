/*
 * Scrolls a pager, without animation, in response to a page selection.
 */
package ui.homeranking

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class PagerPageChangeHandler(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val initialPage: Int,
) : (Int) -> Unit {
    /**
     * The scroll runs in a launched coroutine because scrollToPage suspends. For example, with
     * current page 12 and initial page 10, selecting 3 scrolls to page 5.
     */
    override operator fun invoke(page: Int) {
        // 選択ページとの差分だけページを移動する
        scope.launch { pagerState.scrollToPage(pagerState.currentPage + (page - initialPage)) }
    }
}
