/*
 * Runs a pointer-input loop that hands the pan and zoom lock flag and the gesture start, move and
 * end callbacks to AttentionPageContent for each gesture.
 */
package jp.co.galnorex.cwapp.android.components.zoom

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import gestures.AttentionPageContent

suspend fun PointerInputScope.customDetectTransformGestures(
    panZoomLock: Boolean = false,
    onGesture: (centroid: Offset, pan: Offset, zoom: Float, rotation: Float, timeMillis: Long) -> Unit,
    onGestureStart: () -> Unit = {},
    onGestureEnd: () -> Unit = {},
) {
    // awaitEachGesture repeats the block once per gesture until the coroutine is cancelled.
    awaitEachGesture(AttentionPageContent(onGestureStart, panZoomLock, onGesture, onGestureEnd))
}
