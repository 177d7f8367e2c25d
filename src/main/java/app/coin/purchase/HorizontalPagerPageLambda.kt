/*
 * Chooses the content for a pager page: low indices come from a leading list by position, and the
 * rest come from a trailing list indexed from the pager's end.
 */
package app.coin.purchase

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable

class HorizontalPagerPageLambda(
    val leadingCount: Int,
    val leadingPages: List<@Composable () -> Unit>,
    val pagerState: PagerState,
    val trailingPages: List<@Composable () -> Unit>,
) : @Composable (PagerScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: PagerScope, page: Int) {
        if (page < leadingCount) {
            // Example: with leadingCount 2 and pageCount 5, page 4 maps to trailingPages[0] and
            // page 2 to trailingPages[2], and an index with no entry draws nothing.
            leadingPages[page]()
        } else {
            // Pages after the leading ones are counted back from the pager's last page
            trailingPages.getOrNull(pagerState.pageCount - 1 - page)?.invoke()
        }
    }
}
