package jp.co.galnorex.cwapp.android.ui.viewer.vertical.overscroll

import androidx.compose.ui.geometry.Offset

internal class TopOffsetAnimationLambda(
    private val state: VerticalOverScrollState,
    private val initialOffset: Offset,
) {
    suspend operator fun invoke() {
        val current = state._verticalTopOffset.targetValue
        // The target adds the initial y to the current target value; for example, current 40 and y 20
        // animate to 60.
        val delta = initialOffset.y + current
        state._verticalTopOffset.animateTo(delta, state.springSpec)
    }
}
