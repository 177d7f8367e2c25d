/*
 * Starts transform-gesture detection on the pointer scope, with the per-gesture handler and the
 * gesture-end launcher built from the same coroutine scope and zoom state.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.vertical

import androidx.compose.ui.input.pointer.PointerInputScope
import jp.co.galnorex.cwapp.android.components.zoom.ZoomState
import jp.co.galnorex.cwapp.android.components.zoom.customDetectTransformGestures
import jp.co.galnorex.cwapp.android.ui.viewer.horizontal.ZoomGestureLauncher
import kotlinx.coroutines.CoroutineScope

/**
 * Pointer input block that installs the custom transform gesture detector for zooming the
 * vertical pager.
 */
internal class ZoomGestureHandler2(
    private val scope: CoroutineScope,
    private val zoomState: ZoomState,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(pointerScope: PointerInputScope) {
        // Both callbacks are created anew each time this block runs.
        pointerScope.customDetectTransformGestures(
            onGesture = ZoomGestureHandler(scope, zoomState),
            onGestureEnd = ZoomGestureLauncher(scope, zoomState, 1),
        )
    }
}
