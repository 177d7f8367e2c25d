/*
 * Jumps the pager to page zero without animation, suspending until done.
 */
package jp.co.galnorex.cwapp.android.ui.list.episodes

import androidx.compose.foundation.pager.PagerState

internal suspend fun ScrollPagerToFirstPage(pagerState: PagerState) {
    pagerState.scrollToPage(0)
}
