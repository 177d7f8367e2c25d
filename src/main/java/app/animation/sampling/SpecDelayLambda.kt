package app.animation.sampling

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.RepeatableSpec
import androidx.compose.animation.core.SnapSpec
import androidx.compose.animation.core.StartOffsetType
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec

/**
 * Function returning the delay `Long` value from the input [AnimationSpec].
 *
 * @param spec input spec used for gathering delay time.
 */
class SpecDelayLambda(
    private val spec: AnimationSpec<*>
) : () -> Long {
    /**
     * Returns the delay time in milliseconds from the spec receiver.
     *
     * @return the delay time or 0 if provided spec is instance of [RepeatableSpec] or
     * [InfiniteRepeatableSpec] with [StartOffsetType.FastForward] or the spec is not supported.
     */
    override fun invoke(): Long =
        when (val animationSpec = spec) {
            is SnapSpec<*> -> animationSpec.delay.toLong()
            is TweenSpec<*> -> animationSpec.delay.toLong()
            is KeyframesSpec<*> -> animationSpec.config.delayMillis.toLong()
            is RepeatableSpec<*> -> if (animationSpec.initialStartOffset.offsetType == StartOffsetType.Delay) {
                // Only a Delay offset postpones the first run; a FastForward offset skips ahead
                // instead, so it reports no delay.
                animationSpec.initialStartOffset.offsetMillis.toLong()
            } else {
                // FastForward starts mid-animation rather than waiting, so there is nothing to
                // wait for.
                0
            }
            is InfiniteRepeatableSpec<*> -> if (animationSpec.initialStartOffset.offsetType == StartOffsetType.Delay) {
                // Same rule as RepeatableSpec: only a Delay offset counts as delay.
                animationSpec.initialStartOffset.offsetMillis.toLong()
            } else {
                0
            }
            is VectorizedDurationBasedAnimationSpec<*> -> animationSpec.delayMillis.toLong()
            // Return zero as delay value for other possible specs.
            else -> 0L
        }
}
