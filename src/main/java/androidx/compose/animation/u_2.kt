/*
 * Picks the size animation spec for a transition segment. It looks up the initial and target
 * states in the scope's targetSizeMap, treating a missing entry as IntSize.Zero, and passes both
 * sizes to createAnimationSpec on the value in sizeTransformHolder.c. When that value is null, it
 * falls back to a default spring.
 */
package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Lambda

class u_2<S>(
    val scope: AnimatedContentTransitionScopeImpl<S>,
    val sizeTransformHolder: w_2
) : Lambda<FiniteAnimationSpec<IntSize>>(1), Function1<Transition.Segment<S>, FiniteAnimationSpec<IntSize>> {
    override fun invoke(segment: Transition.Segment<S>): FiniteAnimationSpec<IntSize> {
        val initialSizeState = scope.targetSizeMap.get(segment.initialState)
        val initialSize = initialSizeState?.value ?: IntSize.Zero
        val targetSizeState = scope.targetSizeMap.get(segment.targetState)
        val targetSize = targetSizeState?.value ?: IntSize.Zero
        val sizeTransform = sizeTransformHolder.c.value
        return sizeTransform?.createAnimationSpec(initialSize, targetSize) ?: spring<IntSize>()
    }
}
