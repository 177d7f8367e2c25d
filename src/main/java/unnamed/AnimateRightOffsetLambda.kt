/*
 * Animates the state's right overscroll offset by delta.x, using the state's shared spring spec.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

class AnimateRightOffsetLambda(
    private val overScrollState: HorizontalOverScrollState,
    private val delta: Offset,
) {

    suspend operator fun invoke() {
        overScrollState.run {
            _horizontalRightOffset.animateTo(_horizontalRightOffset.value + delta.x, springSpec)
        }
    }
}
