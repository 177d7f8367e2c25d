/*
 * Acts as a gesture callback taking centroid, pan, zoom, rotation and duration. Each call starts a
 * coroutine in the given scope that builds an ApplyZoomGesture and runs it against the shared
 * ZoomState.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.vertical

import androidx.compose.ui.geometry.Offset
import jp.co.galnorex.cwapp.android.components.zoom.ZoomState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ZoomGestureHandler(
  private val scope: CoroutineScope,
  private val zoomState: ZoomState,
) : (Offset, Offset, Float, Float, Long) -> Unit {
  override operator fun invoke(
    centroid: Offset,
    pan: Offset,
    zoom: Float,
    rotation: Float, // not used
    durationMillis: Long
  ) {
    // launch returns at once, so the caller never waits on the suspend call. Each gesture event
    // gets its own coroutine, and how overlapping updates combine is up to ZoomState.
    scope.launch {
      ApplyZoomGesture(
        zoomFactor = zoom,
        panOffset = pan,
        centroid = centroid,
        durationMillis = durationMillis,
        zoomState = zoomState
      )()
    }
  }
}
