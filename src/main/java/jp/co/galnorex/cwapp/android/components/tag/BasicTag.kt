/*
 * Builds the shared, clickable tag row that GenreTag and LabelTag fill. The caller's modifier
 * gets, in order, a click handler, a themed small-shape background, an optional 1dp border and
 * padding, and then the icon slot and text slot are laid out in a vertically centered row.
 */
package jp.co.galnorex.cwapp.android.components.tag

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
internal fun BasicTag(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    bordered: Boolean,
    borderColor: Color,
    onClicked: () -> Unit,
    iconContent: @Composable () -> Unit,
    textContent: @Composable () -> Unit
) {
    val theme = CWTheme

    // Modifier order matters: clickable comes first, so the whole tag, including its padding,
    // reacts to taps; padding comes last, so it sits inside the background and border.
    Row(
        modifier = modifier
            .clickable(onClick = { onClicked() })
            .background(backgroundColor, shape = theme.shapes.small)
            // Draws the border only when the tag is bordered
            .composed {
                if (bordered) {
                    // The border uses the same small shape as the background, so its outline
                    // follows the rounded corners.
                    border(width = 1.dp, color = borderColor, shape = CWTheme.shapes.small)
                } else {
                    // Returning the receiver unchanged leaves the chain with no border.
                    this
                }
            }
            .padding(
                start = theme.dim.space8dp,
                top = theme.dim.space8dp,
                end = theme.dim.space12dp,
                bottom = theme.dim.space8dp
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // The icon is always placed before the text, and the row adds no spacing between them.
        iconContent()
        textContent()
    }
}
