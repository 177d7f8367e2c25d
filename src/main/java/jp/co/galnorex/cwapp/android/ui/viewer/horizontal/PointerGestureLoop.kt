/*
 * A pointer-input block that runs customDetectTransformGestures with two handlers. The per-event
 * handler zooms only on manuscript pages, and the end handler launches ZoomState.endGesture.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.horizontal

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.input.pointer.PointerInputScope
import jp.co.galnorex.cwapp.android.components.zoom.customDetectTransformGestures
import jp.co.galnorex.cwapp.android.components.zoom.ZoomState
import kotlinx.coroutines.CoroutineScope

class PointerGestureLoop(private val pagerState: PagerState, private val pageCount: Int, private val scope: CoroutineScope, private val zoomState: ZoomState) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(pointerInputScope: PointerInputScope) {
        val gestureHandler = PagerGestureHandler(pagerState, pageCount, scope, zoomState)
        val gestureEndLauncher = ZoomGestureLauncher(scope, zoomState, 0)
        // Both handlers launch into the composable's scope instead of calling ZoomState from this
        // pointer-input coroutine.
        pointerInputScope.customDetectTransformGestures(onGesture = gestureHandler, onGestureEnd = gestureEndLauncher)
    }
}
