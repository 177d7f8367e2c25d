/*
 * A coroutine block that calls ZoomState.endGesture. ZoomGestureLauncher with variant 0 launches
 * it when a transform gesture finishes.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.horizontal

import jp.co.galnorex.cwapp.android.components.zoom.ZoomState
import kotlinx.coroutines.CoroutineScope

class ZoomGestureEnd(private val zoomState: ZoomState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        zoomState.endGesture()
    }
}
