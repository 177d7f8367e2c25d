/*
 * Waits five seconds, then asks the callback to move the pager one page forward.
 */
package app.pager

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.delay

@OptIn(ExperimentalFoundationApi::class)
suspend fun AutoScrollPager(pagerState: PagerState, onPageChanged: (PagerState, Int) -> Unit) {
    // Example: pageCount 4 and currentPage 3 returns at once, as does any scroll in progress.
    if (pagerState.pageCount - 1 == pagerState.currentPage || pagerState.isScrollInProgress) {
        return
    }

    delay(5000)
    onPageChanged.invoke(pagerState, pagerState.currentPage + 1)
}
