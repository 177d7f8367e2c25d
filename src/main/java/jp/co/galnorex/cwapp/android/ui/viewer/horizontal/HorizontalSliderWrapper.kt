/*
 * Captures slider arguments in an object whose composable invoke passes them unchanged, in the
 * same order, to HorizontalSlider.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.horizontal

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class HorizontalSliderWrapper(private val modifier: Modifier, private val enabled: Boolean, private val value: Int, private val steps: Int, private val onValueChange: (Int) -> Unit) {
    @Composable
    operator fun invoke() {
        HorizontalSlider(modifier, enabled, value, steps, onValueChange)
    }
}
