/*
 * Jumps the pager straight to the page before its current one.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import androidx.compose.foundation.pager.PagerState

private suspend fun PreviousPageScroller(pagerState: PagerState) {
    pagerState.scrollToPage(pagerState.currentPage - 1)
}
