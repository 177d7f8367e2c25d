/*
 * Wraps ending the current gesture on a ZoomState in a suspend call.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.vertical

import jp.co.galnorex.cwapp.android.components.zoom.ZoomState

internal data class EndZoomGesture(
  private val zoomState: ZoomState
) {
  suspend operator fun invoke() {
    zoomState.endGesture()
  }
}
