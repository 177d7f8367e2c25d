/*
 * Jumps the pager straight to the page after its current one.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import androidx.compose.foundation.pager.PagerState

private suspend fun NextPageScroller(pagerState: PagerState) {
    pagerState.scrollToPage(pagerState.currentPage + 1)
}
