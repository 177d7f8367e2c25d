/*
 * Draws the Material filled share icon at 24 dp, tinted with the color given at construction, with
 * a fixed content description for accessibility services.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class ShareIconContent(
    private val iconColor: Color
) {
    @Composable
    operator fun invoke() {
        // The size is fixed here, so callers cannot resize the icon.
        Icon(
            imageVector = Icons.Default.Share,
            contentDescription = "シェア",
            modifier = Modifier
                .size(24.dp),
            tint = iconColor
        )
    }
}
