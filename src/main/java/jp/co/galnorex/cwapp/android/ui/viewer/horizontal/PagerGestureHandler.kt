/*
 * A transform-gesture callback that forwards each pinch or pan event to ZoomState through a
 * launched coroutine, but only while the pager's current page is below targetPage.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.horizontal

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.geometry.Offset
import jp.co.galnorex.cwapp.android.components.zoom.ZoomState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PagerGestureHandler(private val pagerState: PagerState, private val targetPage: Int, private val scope: CoroutineScope, private val zoomState: ZoomState) : (Offset, Offset, Float, Float, Long) -> Unit {
    override fun invoke(centroid: Offset, pan: Offset, zoom: Float, rotation: Float, timestamp: Long) {
        // PointerGestureLoop passes the manuscript page count as targetPage. With 10 pages, pages
        // 0–9 zoom and the after-reading pages from index 10 ignore gestures. Rotation is dropped.
        if (pagerState.currentPage < targetPage) {
            scope.launch(block = ZoomGestureApplier(zoom, centroid, pan, timestamp, zoomState))
        }
    }
}
