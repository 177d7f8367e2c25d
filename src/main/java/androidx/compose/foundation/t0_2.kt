/*
 * Runs the press watcher in a new coroutine scope that owns every launched show.
 */
package androidx.compose.foundation

import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope

suspend fun t0_2(
    pointerInputScope: PointerInputScope,
    tooltipState: BasicTooltipState,
) {
    coroutineScope {
        s0_2(this, pointerInputScope, tooltipState)
    }
}
