/*
 * Animates a pager to a given page, but only while a separate focus pager is not scrolling.
 */
package app.pager

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

@OptIn(ExperimentalFoundationApi::class)
suspend fun AnimatePagerToPage(focusPagerState: PagerState, pagerState: PagerState, page: Int) {
    if (!focusPagerState.isScrollInProgress) {
        pagerState.animateScrollToPage(page)
    }
}
