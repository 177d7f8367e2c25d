/*
 * Captures the arguments for a ten-parameter HorizontalPager overload in an object whose
 * composable invoke renders it. This lets the call be passed around as a single value.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.horizontal

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import jp.co.galnorex.cwapp.android.components.zoom.ZoomState
import jp.co.galnorex.cwapp.viewer.ViewerState

class HorizontalPagerWrapper(private val zoomState: ZoomState, private val userScrollEnabled: Boolean, private val pagerState: PagerState, private val viewerState: ViewerState, private val isRtl: Boolean, private val items: List<@Composable () -> Unit>, private val pageKeys: List<@Composable () -> Unit>, private val onNext: () -> Unit, private val onPrev: () -> Unit, private val onTap: () -> Unit) {
    @Composable
    operator fun invoke() {
        // The arguments are forwarded unchanged, in constructor order.
        HorizontalPager(zoomState, userScrollEnabled, pagerState, viewerState, isRtl, items, pageKeys, onNext, onPrev, onTap)
    }
}
