/*
 * Measure policy that measures the child with the incoming constraints and places it at the origin
 * through q0_2. In the lookahead pass it reports a zero size when shouldAnimate rejects the
 * transition's target state, so lookahead layout already sees the collapsed size. The main pass
 * always reports the measured size.
 */
package androidx.compose.animation

import androidx.compose.animation.core.Transition
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

class r0_2(
    private val shouldAnimate: (Any?) -> Boolean,
    private val transition: Transition<Any?>,
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        val size: IntSize
        if (scope.isLookingAhead) {
            // During lookahead the size follows the transition's target state.
            val targetState = transition.targetState
            // For a 120x48 child whose target state fails shouldAnimate, lookahead reports 0x0 but
            // still places the child.
            size = if (!shouldAnimate(targetState)) {
                IntSize.Companion.Zero
            } else {
                IntSize(placeable.width, placeable.height)
            }
        } else {
            size = IntSize(placeable.width, placeable.height)
        }
        return scope.layout(size.width, size.height, placementBlock = q0_2(placeable))
    }
}
