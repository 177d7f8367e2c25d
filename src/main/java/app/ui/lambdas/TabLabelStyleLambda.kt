/*
 * Gives tab label content a centered labelLarge text style and top padding. The style is applied
 * outside and the padded box is drawn inside it, so the content inherits the style.
 */
package app.ui.lambdas

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp

internal class TabLabelStyleLambda(
    private val topPadding: Dp,
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        ProvideTextStyle(
            value = MaterialTheme.typography.labelLarge.copy(textAlign = TextAlign.Center)
        ) {
            // The padding is delegated to PaddedBoxContentLambda, so both share one padding rule.
            PaddedBoxContentLambda(topPadding = topPadding, content = content).invoke()
        }
    }
}
