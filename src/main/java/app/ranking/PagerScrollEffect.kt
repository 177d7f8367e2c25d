/*
 * Jumps the pager, without animation, by the previous-minus-selected index offset.
 */
package app.ranking

import androidx.compose.foundation.pager.PagerState

suspend fun PagerScrollEffect(
    pagerState: PagerState,
    previousIndex: Int,
    selectedIndex: Int
) {
    // Current 10, previous 3, selected 1 gives page 12.
    val targetPage = pagerState.currentPage + (previousIndex - selectedIndex)
    pagerState.scrollToPage(targetPage)
}
