package app.animation.sampling

import androidx.compose.animation.core.Animation
import androidx.compose.ui.tooling.animation.clock.millisToNanos

/**
 * Function producing map of values for different millisecond time points. Includes
 * points for the start and end of an animation run.
 *
 * @param animation animation object used to sample values.
 * @param endMillis animation end time in milliseconds.
 * @param startMillis lazy returning initial time point.
 * @param stepMillis used to increment sampling time points.
 *
 * @return sampled values mapped by millisecond time points.
 */
internal class AnimationSampler(
    private val animation: Animation<*, *>,
    private val endMillis: Long,
    private val stepMillis: Long,
    private val startMillis: Lazy<Long>,
) : () -> Map<Long, Any?> {
    /**
     * Returns the animation values mapped by their time points in milliseconds.
     */
    override fun invoke(): Map<Long, Any?> {
        val values = mutableMapOf<Long, Any?>()
        // Start and end are stored first so both appear even when steps miss endMillis; start 0,
        // end 100, step 30 gives 0, 30, 60, 90 and 100.
        var millis = startMillis.value
        values[millis] = animation.getValueFromNanos(millisToNanos(millis))
        values[endMillis] = animation.getValueFromNanos(millisToNanos(endMillis))

        // The Lazy returns its cached value, so this rereads the same start.
        millis = startMillis.value

        // A stepMillis of zero never advances, so this loop never ends.
        while (millis <= endMillis) {
            values[millis] = animation.getValueFromNanos(millisToNanos(millis))
            millis += stepMillis
        }

        return values
    }
}
