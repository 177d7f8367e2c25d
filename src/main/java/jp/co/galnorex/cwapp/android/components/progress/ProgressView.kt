/*
 * Draws a fixed 36dp circular spinner inside a Box that fills all the space it is given and is
 * painted with the given color, which is transparent by default. The spinner uses the theme's
 * field-border color on a white track, and the alignment argument places it within that Box.
 */
package jp.co.galnorex.cwapp.android.components.progress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
fun ProgressView(
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    color: Color = Color.Transparent
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = color)
    ) {
        // The indicator builds its own Modifier, so the caller's modifier shapes only the outer
        // Box; no progress value is passed, so the spinner animates indeterminately.
        CircularProgressIndicator(
            modifier = Modifier
                .size(size = 36.dp)
                .align(alignment),
            color = CWTheme.colorScheme.borderField,
            strokeWidth = 4.dp,
            trackColor = CWTheme.colorScheme.white
        )
    }
}

@Composable
@Preview
fun ProgressViewPreview() {
    // Uses every default, so the spinner is centred on a transparent background.
    ProgressView()
}
