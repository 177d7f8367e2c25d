package jp.co.galnorex.cwapp.android.ui.viewer.horizontal

import androidx.compose.ui.geometry.Offset
import jp.co.galnorex.cwapp.android.components.zoom.ZoomState
import kotlinx.coroutines.CoroutineScope

/**
 * Holds one transform event so it can be applied inside a coroutine. applyGesture takes pan, zoom,
 * then the centroid as the position, unlike the constructor.
 */
class ZoomGestureApplier(private val zoom: Float, private val centroid: Offset, private val pan: Offset, private val timestamp: Long, private val zoomState: ZoomState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        zoomState.applyGesture(pan, zoom, centroid, timestamp)
    }
}
