/*
 * Wraps the Material 3 Button in a full-width style with a white container, body-text content
 * colour and a 1 dp field-border outline. The button is at least `height` tall (50 dp by default)
 * and can grow with its content. The row-scoped content lambda is passed through unchanged.
 */
package jp.co.galnorex.cwapp.android.components.button

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
fun WhiteButton(
    modifier: Modifier = Modifier,
    height: Dp = 50.dp,
    onClicked: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    val containerColor = CWTheme.colorScheme.white
    val contentColor = CWTheme.colorScheme.textBody
    val shape = CWTheme.shapes.medium
    // The border reuses the button's medium shape, so the outline matches the button's shape.
    // fillMaxWidth comes after the caller's modifier, so a width the caller sets still caps the
    // width.
    Button(
        modifier = modifier
            .heightIn(min = height)
            .fillMaxWidth()
            .border(1.dp, CWTheme.colorScheme.borderField, CWTheme.shapes.medium),
        onClick = onClicked,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
        ),
        content = { content() }
    )
}

@Composable
@Preview
fun WhiteButtonPreview() {
    WhiteButton(onClicked = {}) {
        Text(text = "Button")
    }
}
