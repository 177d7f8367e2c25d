/*
 * Suspends until cancelled, calling the callback each time pager scrolling stops, and once at
 * start if the pager is already idle.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.horizontal

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.filter

suspend fun PagerState.scrollToSettledPageEffect(scrollToSettledPage: () -> Unit) {
    // スクロールが止まるたびに呼び出す
    snapshotFlow { isScrollInProgress }
        .filter { !it }
        .collect { scrollToSettledPage() }
}
