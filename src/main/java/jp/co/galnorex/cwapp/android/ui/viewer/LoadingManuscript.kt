/*
 * Draws a full-area loading placeholder for the viewer: the outer box fills the space the caller's
 * modifier gives it with the primary background, and a rounded tile in its center holds a spinner.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
fun LoadingManuscript(
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier
        .background(CWTheme.colorScheme.backgroundPrimary)
    ) {
        // The 80dp tile is clipped before its background is drawn, so the fill follows the corners
        // of the large theme shape.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .size(80.dp)
                .clip(CWTheme.shapes.large)
                .background(CWTheme.colorScheme.viewerLoadingBg)
        ) {
            // No progress value is passed, so the spinner animates without end; at 36dp it leaves
            // a 22dp margin on each side of the 80dp tile.
            CircularProgressIndicator(
                modifier = Modifier
                    .size(36.dp)
                    .align(Alignment.Center),
                color = CWTheme.colorScheme.borderField,
                strokeWidth = 4.dp,
                trackColor = CWTheme.colorScheme.white
            )
        }
    }
}

@Preview
@Composable
fun LoadingManuscriptPreview() {
    LoadingManuscript()
}
