package app.animation.sampling

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.ui.tooling.animation.clock.millisToNanos

/**
 * Function producing map of values for different millisecond time points. Includes
 * points for the start and end of a transition animation run.
 *
 * @param state [TransitionAnimationState] object used to sample values.
 * @param endMillis transition animation end time in milliseconds.
 * @param stepMillis used to increment sampling time points.
 *
 * @return sampled values mapped by millisecond time points.
 */
internal class TransitionSampler(
    private val state: InfiniteTransition.TransitionAnimationState<*, *>,
    private val endMillis: Long,
    private val stepMillis: Long,
) : () -> Map<Long, Any?> {
    /**
     * Returns the animation values mapped by their time points in milliseconds.
     */
    override fun invoke(): Map<Long, Any?> {
        val values = mutableMapOf<Long, Any?>()
        // Always iterate from time zero.
        var millis = 0L
        // The loop rewrites key 0 with the same sample; map keys stay unique.
        values[millis] = state.animation.getValueFromNanos(millisToNanos(millis))
        // Stored up front so the end appears even when steps skip it; end 100, step 30 gives 0,
        // 30, 60, 90 and 100.
        values[endMillis] = state.animation.getValueFromNanos(millisToNanos(endMillis))
        // Always start at time zero and sample in stepMillis intervals.
        while (millis <= endMillis) {
            values[millis] = state.animation.getValueFromNanos(millisToNanos(millis))
            // A stepMillis of zero never passes endMillis, so this loop never ends.
            millis += stepMillis
        }

        return values
    }
}
