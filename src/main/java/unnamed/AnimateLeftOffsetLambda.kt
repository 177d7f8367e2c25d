/*
 * Animates the state's left overscroll offset by delta.x, using the state's shared spring spec.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

class AnimateLeftOffsetLambda(
    private val overScrollState: HorizontalOverScrollState,
    private val delta: Offset,
) {

    suspend operator fun invoke() {
        overScrollState.run {
            _horizontalLeftOffset.animateTo(_horizontalLeftOffset.value + delta.x, springSpec)
        }
    }
}
