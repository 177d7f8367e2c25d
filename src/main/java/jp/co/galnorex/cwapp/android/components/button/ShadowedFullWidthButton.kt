/*
 * A themed wrapper around a Material 3 Button. It always fills the width, casts a shadow that
 * matches its shape, and lays out its content as a centred row under the button text style. The
 * default shadow is 4 dp, and it drops to 0 when disabled. Horizontal padding is always space16dp;
 * only the vertical padding is a parameter.
 */
package jp.co.galnorex.cwapp.android.components.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.theme.CWTheme

/**
 * Full-width filled button with a drop shadow: buttonBg container and textOnFill content by
 * default. With outlined, a borderWidth outline in the content colour is drawn inside the shape.
 * When disabled the container turns bgDisabled, the content textEnabled, and the shadow is dropped.
 */
@Composable
fun ShadowedFullWidthButton(
    modifier: Modifier = Modifier,
    color: Color = CWTheme.colorScheme.buttonBg,
    elevation: Dp = 4.dp,
    enabled: Boolean = true,
    outlined: Boolean = false,
    borderWidth: Dp = 1.dp,
    paddingVertical: Dp = CWTheme.dim.space12dp,
    shape: RoundedCornerShape = CWTheme.shapes.rounded,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    // The content colour is fixed from the theme and is not a parameter. The outline uses it too,
    // so outlined buttons draw their border in textOnFill. The border keeps that colour even when
    // disabled, while Material draws the content in disabledContentColor.
    val contentColor = CWTheme.colorScheme.textOnFill
    // The shadow follows the same shape as the container, so rounded ends cast rounded shadows.
    Button(
        modifier = modifier
            .fillMaxWidth()
            .shadow(elevation = if (enabled) elevation else 0.dp, shape = shape),
        onClick = onClick,
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = color,
            contentColor = contentColor,
            disabledContainerColor = CWTheme.colorScheme.bgDisabled,
            disabledContentColor = CWTheme.colorScheme.textEnabled,
        ),
        border = if (outlined) BorderStroke(borderWidth, contentColor) else null,
        contentPadding = PaddingValues(horizontal = CWTheme.dim.space16dp, vertical = paddingVertical),
    ) {
        // Text inside picks up the button's typography unless it sets its own style.
        CompositionLocalProvider(
            LocalTextStyle provides CWTheme.typography.buttonM,
        ) {
            // The inner Row fills the width, so content is centred across the whole button rather
            // than packed at the start. verticalAlignment centres an icon with its text.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                content = content
            )
        }
    }
}

/**
 * Preview with every default: enabled, not outlined, with the buttonBg container.
 */
@MultiDevicePreviews
@Composable
fun ShadowedFullWidthButtonPreview() {
    ShadowedFullWidthButton(onClick = {}) {
        Text(text = "Button")
    }
}
