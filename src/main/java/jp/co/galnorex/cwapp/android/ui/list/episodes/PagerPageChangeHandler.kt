/*
 * Turns a page-change callback into an animated pager scroll launched in the given scope, so the
 * non-suspending caller returns at once.
 */
package jp.co.galnorex.cwapp.android.ui.list.episodes

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PagerPageChangeHandler(
    private val composableScope: CoroutineScope,
    private val pagerState: PagerState,
) : (Int) -> Unit {
    override fun invoke(page: Int) {
        composableScope.launch {
            AnimateScrollPagerToPage(pagerState, page)
        }
    }
}
