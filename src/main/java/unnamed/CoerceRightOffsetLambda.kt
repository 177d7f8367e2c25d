/*
 * Animates the right overscroll offset by delta.x with the state's spring, and the target never
 * rises above zero.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

class CoerceRightOffsetLambda(
    private val overScrollState: HorizontalOverScrollState,
    private val delta: Offset,
) {

    suspend operator fun invoke() {
        overScrollState.run {
            // Example: an offset of -10 and a delta.x of 25 give a target of 0, not 15.
            _horizontalRightOffset.animateTo(
                (_horizontalRightOffset.value + delta.x).coerceAtMost(0f),
                springSpec,
            )
        }
    }
}
