/*
 * Animates the left overscroll offset by delta.x with the state's spring, and the target never
 * drops below zero.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

class CoerceLeftOffsetLambda(
    private val overScrollState: HorizontalOverScrollState,
    private val delta: Offset,
) {

    suspend operator fun invoke() {
        overScrollState.run {
            // Example: an offset of 10 and a delta.x of -25 give a target of 0, not -15.
            _horizontalLeftOffset.animateTo(
                (_horizontalLeftOffset.value + delta.x).coerceAtLeast(0f),
                springSpec
            )
        }
    }
}
