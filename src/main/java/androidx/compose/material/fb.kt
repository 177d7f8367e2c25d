/*
 * Lets the runtime recompose the slider track call on its own by calling it again with the exact
 * arguments captured from the first call.
 */
package androidx.compose.material

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Restart lambda that calls [Track] again with the captured arguments.
class fb(
    val modifier: Modifier,
    val colors: SliderColors,
    val enabled: Boolean,
    val startFraction: Float,
    val endFraction: Float,
    val ticks: List<Float>,
    val valueStart: Float,
    val valueEnd: Float,
    val changedFlags: Int,
) : (Composer, Int) -> Unit {

    /**
     * The lowest bit is set on the saved flags, so the restarted call is forced to run rather than
     * skip.
     */
    override fun invoke(composer: Composer, changed: Int) {
        Track(
            modifier,
            colors,
            enabled,
            startFraction,
            endFraction,
            ticks,
            valueStart,
            valueEnd,
            composer,
            updateChangedFlags(changedFlags or 1),
        )
    }
}
