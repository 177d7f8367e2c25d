/*
 * Builds a pointer-input block that handles one gesture and then returns. Motion is summed until
 * it passes the touch slop. After that, each event reports its own change rather than the running
 * total, and an optional lock keeps rotation at zero.
 */
package gestures

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateRotation
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChanged
import androidx.compose.ui.util.fastAny
import androidx.compose.ui.util.fastForEach
import kotlin.math.PI
import kotlin.math.abs

/**
 * One transform gesture, from the first finger down to the last finger up: pan, zoom and rotation
 * are reported to onGesture only once their motion has passed the touch slop, each with the
 * uptime of the event. With panZoomLock, a gesture that starts as pan or zoom reports no rotation.
 * Only multi-finger moves are consumed, so a one-finger drag still reaches the pager or list under
 * the content. onGestureEnd runs when the fingers lift or another handler consumed the event.
 */
fun AttentionPageContent(
    onGestureStart: () -> Unit,
    panZoomLock: Boolean,
    onGesture: (centroid: Offset, pan: Offset, zoom: Float, rotation: Float, timeMillis: Long) -> Unit,
    onGestureEnd: () -> Unit,
): suspend AwaitPointerEventScope.() -> Unit = {
    var rotation = 0f
    var zoom = 1f
    var pan = Offset.Zero
    var pastTouchSlop = false
    var lockedToPanZoom = false
    val touchSlop = viewConfiguration.touchSlop

    awaitFirstDown(requireUnconsumed = false)
    onGestureStart()
    do {
        val event = awaitPointerEvent()
        // A change consumed by another handler ends the gesture: nothing is reported for this
        // event, and the loop exits.
        val canceled = event.changes.fastAny { it.isConsumed }
        if (!canceled) {
            val zoomChange = event.calculateZoom()
            val rotationChange = event.calculateRotation()
            val panChange = event.calculatePan()

            // Before the slop is passed, changes are summed, so a slow pinch that moves only a
            // little on each event still adds up.
            if (!pastTouchSlop) {
                zoom *= zoomChange
                rotation += rotationChange
                pan += panChange

                val centroidSize = event.calculateCentroidSize(useCurrent = false)
                // Zoom and rotation are turned into distances in pixels at the centroid radius, so
                // that they can be compared with the slop. For example, a zoom of 1.1 at a
                // centroid size of 100 px gives 10 px, and 10 degrees at 100 px gives about 17.5
                // px.
                val zoomMotion = abs(1 - zoom) * centroidSize
                val rotationMotion = abs(rotation * PI.toFloat() * centroidSize / 180f)
                val panMotion = pan.getDistance()

                if (zoomMotion > touchSlop || rotationMotion > touchSlop || panMotion > touchSlop) {
                    pastTouchSlop = true
                    // The lock is decided once, when the slop is crossed: if rotation alone is
                    // still under the slop, rotation stays zero for the rest of the gesture.
                    lockedToPanZoom = panZoomLock && rotationMotion < touchSlop
                }
            }

            if (pastTouchSlop) {
                val centroid = event.calculateCentroid(useCurrent = false)
                val effectiveRotation = if (lockedToPanZoom) 0f else rotationChange
                // An event with no effective change, such as a finger held still, sends nothing.
                if (effectiveRotation != 0f || zoomChange != 1f || panChange != Offset.Zero) {
                    // The timestamp is taken from the first pointer's change.
                    onGesture(centroid, panChange, zoomChange, effectiveRotation, event.changes[0].uptimeMillis)
                }
                if (event.changes.size > 1) {
                    // Only pointers that actually moved are consumed; a pointer that did not move
                    // is left for other handlers.
                    event.changes.fastForEach {
                        if (it.positionChanged()) {
                            it.consume()
                        }
                    }
                }
            }
        }
    } while (!canceled && event.changes.fastAny { it.pressed })
    onGestureEnd()
}
