package jp.co.galnorex.cwapp.android.ui.viewer.horizontal

import jp.co.galnorex.cwapp.android.components.zoom.ZoomState
import jp.co.galnorex.cwapp.android.ui.viewer.vertical.EndZoomGesture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Variant 0 ends the gesture for the horizontal viewer, any other for the vertical viewer.
class ZoomGestureLauncher(private val scope: CoroutineScope, private val zoomState: ZoomState, private val variant: Int) : () -> Unit {
    override fun invoke() {
        // Returns as soon as the coroutine is launched. The caller does not wait for zoomState to
        // finish ending the gesture.
        when (variant) {
            0 -> scope.launch(block = ZoomGestureEnd(zoomState))
            else -> scope.launch { EndZoomGesture(zoomState)() }
        }
    }
}
