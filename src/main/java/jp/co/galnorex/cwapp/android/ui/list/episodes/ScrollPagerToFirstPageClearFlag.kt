/*
 * Jumps the pager to page zero, then sets the scroll-to-top flag true; used when switching to
 * descending order.
 */
package jp.co.galnorex.cwapp.android.ui.list.episodes

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

internal suspend fun ScrollPagerToFirstPageClearFlag(
    pagerState: PagerState,
    shouldScrollListToTop: MutableState<Boolean>,
) {
    pagerState.scrollToPage(0)
    shouldScrollListToTop.value = true
}
