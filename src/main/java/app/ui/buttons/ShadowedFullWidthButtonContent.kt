/*
 * Holds every argument of a ShadowedFullWidthButton from construction and, when invoked inside a
 * composition, passes them through unchanged. This lets a fully configured button be stored as a
 * plain object and rendered later.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import jp.co.galnorex.cwapp.android.components.button.ShadowedFullWidthButton

class ShadowedFullWidthButtonContent(
    private val modifier: Modifier,
    private val color: Color,
    private val elevation: Dp,
    private val enabled: Boolean,
    private val outlined: Boolean,
    private val borderWidth: Dp,
    private val paddingVertical: Dp,
    private val shape: RoundedCornerShape,
    private val onClick: () -> Unit,
    private val content: @Composable RowScope.() -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The content lambda has RowScope as its receiver, so it can use row modifiers such as
        // weight, and onClick is forwarded as given.
        ShadowedFullWidthButton(
            modifier = modifier,
            color = color,
            elevation = elevation,
            enabled = enabled,
            outlined = outlined,
            borderWidth = borderWidth,
            paddingVertical = paddingVertical,
            shape = shape,
            onClick = onClick,
            content = content
        )
    }
}
