/*
 * Watches pointer input for presses and shows the tooltip on each one, until the calling coroutine
 * is cancelled.
 */
package androidx.compose.foundation

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun s0_2(
    coroutineScope: CoroutineScope,
    pointerInputScope: PointerInputScope,
    tooltipState: BasicTooltipState,
) {
    pointerInputScope.awaitPointerEventScope {
        while (true) {
            // The Initial pass sees the event before child nodes, and nothing is consumed, so
            // children still receive the press.
            val event = awaitPointerEvent(PointerEventPass.Initial)
            if (event.type == PointerEventType.Press) {
                coroutineScope.launch { tooltipState.show() }
            }
        }
    }
}
