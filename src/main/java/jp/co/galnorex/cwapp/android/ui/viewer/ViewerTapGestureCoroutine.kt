/*
 * Installs tap detection on a pointer input scope for one viewer page. A double tap goes to an
 * e6_2 object built from the pager, page index, coroutine scope and zoom state. A single tap goes
 * to a mode-0 ViewerInteractionHandler.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import android.content.res.Configuration
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.e6_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import jp.co.galnorex.cwapp.android.components.zoom.ZoomState
import kotlinx.coroutines.CoroutineScope

class ViewerTapGestureCoroutine(
    private val pagerState: PagerState,
    private val pageIndex: Int,
    private val coroutineScope: CoroutineScope,
    private val zoomState: ZoomState,
    private val configuration: Configuration,
    private val readingDirectionState: State<*>,
    private val episodeState: MutableState<*>,
    private val uiState: MutableState<*>
) : suspend (PointerInputScope) -> Unit {

    /**
     * A new handler is built on each invocation so that it captures this inputScope, whose density
     * it uses for its pixel conversion; episodeState and uiState become the handler's two toggle
     * states.
     */
    override suspend fun invoke(inputScope: PointerInputScope) {
        val onDoubleTap = e6_2(pagerState, pageIndex, coroutineScope, zoomState)
        val handler = ViewerInteractionHandler(
            inputScope,
            configuration,
            zoomState,
            pagerState,
            readingDirectionState,
            episodeState,
            uiState,
            coroutineScope
        )
        // detectTapGestures keeps listening for gestures, so this call does not return until the
        // pointer input coroutine is cancelled.
        inputScope.detectTapGestures(onDoubleTap = onDoubleTap, onTap = handler)
    }
}
