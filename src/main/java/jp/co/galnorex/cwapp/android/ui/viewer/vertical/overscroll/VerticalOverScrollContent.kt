/*
 * Draws the hint shown in the space a vertical overscroll opens: at the top, an up arrow above the
 * previous label, and at the bottom, the next label above a down arrow, each only when its flag is
 * set. Both sit in a full-width, horizontally centered column with the theme's primary background,
 * so the background still shows when neither hint is drawn.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.vertical.overscroll

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
fun VerticalOverScrollContent(
    modifier: Modifier = Modifier,
    isAtTop: Boolean,
    showPrevious: Boolean = false,
    showNext: Boolean = false,

    ) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(CWTheme.colorScheme.backgroundPrimary),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // isAtTop alone picks which end is drawn, so showNext has no effect when isAtTop is true
        // and showPrevious has none when it is false.
        if (isAtTop) {
            if (showPrevious) {
                // Color.Unspecified keeps the drawable's own colors instead of tinting the arrow.
                Icon(
                    painter = painterResource(id = R.drawable.overscroll_arrow_up),
                    contentDescription = "前の話",
                    modifier = Modifier.padding(top = 36.dp, bottom = CWTheme.dim.space8dp),
                    tint = Color.Unspecified
                )
                Text(
                    text = stringResource(id = R.string.viewer_overscroll_previous),
                    style = CWTheme.typography.noteXL.copy(
                        color = CWTheme.colorScheme.textBody
                    )
                )
            }
        } else {
            // The 36 dp top padding sits on the first element of each pair, the icon at the top
            // and the text here, so both hints start the same distance down.
            if (showNext) {
                Text(
                    text = stringResource(id = R.string.viewer_overscroll_next),
                    style = CWTheme.typography.noteXL.copy(
                        color = CWTheme.colorScheme.textBody
                    ),
                    modifier = Modifier.padding(top = 36.dp, bottom = CWTheme.dim.space8dp)
                )
                Icon(
                    painter = painterResource(id = R.drawable.overscroll_arrow_down),
                    contentDescription = "次の話",
                    tint = Color.Unspecified
                )
            }
        }
    }
}

@MultiDevicePreviews
@Composable
fun VerticalOverScrollContentPreview() {
    // With isAtTop true and showPrevious false, nothing goes into the column, so this preview
    // shows only its background.
    VerticalOverScrollContent(isAtTop = true, showPrevious = false)
}
