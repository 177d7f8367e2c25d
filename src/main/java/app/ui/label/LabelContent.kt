/*
 * Draws a colored label, either one-shot or serial depending on an integer type. The same modifier
 * and color are passed to whichever label is chosen.
 */
package app.ui.label

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import jp.co.galnorex.cwapp.android.components.label.OneShotLabel
import jp.co.galnorex.cwapp.android.components.label.SerialLabel

class LabelContent(
    private val modifier: Modifier,
    private val color: Color,
    private val labelType: Int
) {
    // 0 draws the one-shot label, any other value the serial label
    @Composable
    operator fun invoke() = when (labelType) {
        // Because when is the expression body, invoke returns whatever the chosen composable
        // returns.
        0 -> OneShotLabel(
            modifier = modifier,
            color = color
        )
        else -> SerialLabel(
            modifier = modifier,
            color = color
        )
    }
}
