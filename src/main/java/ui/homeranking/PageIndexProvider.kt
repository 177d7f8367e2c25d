/*
 * Returns the current pager page wrapped into the ranking list's range. For example, page 7 with 5
 * comics gives 2.
 */
package ui.homeranking

import androidx.compose.foundation.pager.PagerState
import kotlinx.collections.immutable.ImmutableList

private class PageIndexProvider(
    private val pagerState: PagerState,
    private val comicsRank: ImmutableList<*>,
) : () -> Int {
    override operator fun invoke(): Int {
        return pagerState.currentPage % comicsRank.size
    }
}
