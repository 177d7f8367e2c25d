/*
 * Shows an integer with an outline by stacking two identical strings at the top-start of one Box,
 * with a white stroked copy beneath a filled text-body copy.
 */
package jp.co.galnorex.cwapp.android.components

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
fun RankingNumber(
    number: Int,
    modifier: Modifier = Modifier,
) {
    // Converting 34.dp through the density gives an sp size that cancels the user's font scale, so
    // the digits always render at 34dp.
    val density = LocalDensity.current
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // White stroked outline drawn underneath the filled number
        Text(
            text = "$number",
            style = CWTheme.typography.enHeadlineL.copy(
                color = CWTheme.colorScheme.white,
                fontSize = with(density) { 34.dp.toSp() },
                drawStyle = Stroke(width = 10f),
            ),
        )
        // Painted last, this copy covers the inner half of the stroke; its size and style must
        // match the first copy or the outline drifts.
        Text(
            text = "$number",
            style = CWTheme.typography.enHeadlineL.copy(
                color = CWTheme.colorScheme.textBody,
                fontSize = with(density) { 34.dp.toSp() },
            ),
        )
    }
}
