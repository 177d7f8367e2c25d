/*
 * Suspends until pagerState jumps straight to the fixed page, without animation; the scope
 * argument is not read.
 */
package app.cyvoria

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class ScrollToPageAction(
   private val pagerState: PagerState,
   private val page: Int,
) : suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(scope: CoroutineScope) {
      pagerState.scrollToPage(page)
    }

}
