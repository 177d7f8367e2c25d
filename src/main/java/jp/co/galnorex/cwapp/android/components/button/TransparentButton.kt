/*
 * Draws a see-through, tappable box with an outline, and centres the caller's content inside it.
 * The caller's modifier comes first in the chain, followed by click handling, a transparent fill
 * and a 1 dp white border in the theme's medium shape. The content lambda receives a padding
 * modifier and must apply it itself, or the inner spacing never appears.
 */
package jp.co.galnorex.cwapp.android.components.button

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
fun TransparentButton(
    modifier: Modifier = Modifier,
    onClicked: () -> Unit,
    content: @Composable (modifier: Modifier) -> Unit
) {
    val backgroundColor = Color.Transparent
    val borderColor = CWTheme.colorScheme.white
    val borderWidth = 1.dp
    // The caller's modifier comes before clickable, so a size set there, such as the preview's 120
    // dp width, limits the tap area as well as the border.
    Box(
        modifier
            .clickable(onClick = { onClicked() })
            .background(backgroundColor)
            .border(borderWidth, borderColor, CWTheme.shapes.medium),
        contentAlignment = Alignment.Center
    ) {
        // This is built from a fresh Modifier, not the caller's, so the content gets only the
        // theme's space12dp padding.
        val paddingModifier = Modifier
            .padding(CWTheme.dim.space12dp)
        content.invoke(paddingModifier)
    }
}

@MultiDevicePreviews
@Composable
fun TransparentButtonPreview() {
    TransparentButton(modifier = Modifier.width(120.dp), onClicked = {}, content = {
        Text(
            modifier = it,
            text = "Button",
            textAlign = TextAlign.Center
        )
    })
}
