/*
 * One class serves two callbacks, chosen by kind. Kind 0 takes a measured IntSize and hands it to
 * the zoom state as a Size. Other kinds take a graphics layer scope and apply the zoom scale to
 * both axes and the zoom offsets as translation.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import jp.co.galnorex.cwapp.android.components.zoom.ZoomState

class ZoomLayerBlock(
    private val zoomState: ZoomState,
    private val kind: Int,
) : (Any?) -> Unit {
    private fun GraphicsLayerScope.applyZoomToLayer() {
        this.scaleX = zoomState.scale
        this.scaleY = zoomState.scale
        this.translationX = zoomState.offsetX
        this.translationY = zoomState.offsetY
    }

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> zoomState.setLayoutSize((value as IntSize).toSize())
            else -> (value as GraphicsLayerScope).applyZoomToLayer()
        }
    }
}
