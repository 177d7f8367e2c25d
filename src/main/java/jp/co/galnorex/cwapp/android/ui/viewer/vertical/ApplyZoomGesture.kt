/*
 * Bundles one pan-and-zoom step with its target ZoomState, and applies it when invoked.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.vertical

import androidx.compose.ui.geometry.Offset
import jp.co.galnorex.cwapp.android.components.zoom.ZoomState

internal data class ApplyZoomGesture(
  private val zoomFactor: Float,
  private val panOffset: Offset,
  private val centroid: Offset,
  private val durationMillis: Long,
  private val zoomState: ZoomState,
) {

  suspend operator fun invoke() {
    // The arguments go in pan, zoom, centroid, duration order, which is not the constructor's
    // order.
    zoomState.applyGesture(
      panOffset,
      zoomFactor,
      centroid,
      durationMillis
    )
  }
}
