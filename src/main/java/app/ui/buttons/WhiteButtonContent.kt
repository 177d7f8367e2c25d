/*
 * Stores a modifier, border width, click handler and row content, then renders them as a
 * WhiteButton when invoked within a composition, passing each value through unchanged.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import jp.co.galnorex.cwapp.android.components.button.WhiteButton

class WhiteButtonContent(
    private val modifier: Modifier,
    private val borderWidth: Dp,
    private val onClick: () -> Unit,
    private val content: @Composable RowScope.() -> Unit
) {
    @Composable
    operator fun invoke() {
        WhiteButton(
            modifier = modifier,
            borderWidth = borderWidth,
            onClick = onClick,
            content = content
        )
    }
}
