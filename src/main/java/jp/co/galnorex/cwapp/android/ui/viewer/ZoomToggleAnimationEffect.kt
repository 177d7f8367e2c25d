/*
 * Suspending effect that toggles the zoom state's scale, anchored at the offset captured when the
 * effect was created.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import androidx.compose.ui.geometry.Offset
import jp.co.galnorex.cwapp.android.components.zoom.ZoomState

class ZoomToggleAnimationEffect(
    private val zoomState: ZoomState,
    private val offset: Offset,
) {
    suspend operator fun invoke() {
        zoomState.toggleScale(offset = offset)
    }
}
