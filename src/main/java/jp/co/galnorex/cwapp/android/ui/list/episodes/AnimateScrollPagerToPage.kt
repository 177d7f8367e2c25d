/*
 * Suspends while the pager animates to the given page; PagerPageChangeHandler launches it.
 */
package jp.co.galnorex.cwapp.android.ui.list.episodes

import androidx.compose.foundation.pager.PagerState

internal suspend fun AnimateScrollPagerToPage(pagerState: PagerState, page: Int) {
    pagerState.animateScrollToPage(page)
}
