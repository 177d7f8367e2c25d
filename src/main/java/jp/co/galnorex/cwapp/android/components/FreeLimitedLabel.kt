/*
 * Draws a limited-time label: a vector icon followed by the given text in the small note style and
 * the alert text colour, vertically centred in one row.
 */
package jp.co.galnorex.cwapp.android.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
fun FreeLimitedLabel(text: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Color.Unspecified as the tint keeps the drawable's own colours instead of tinting it
        // with the surrounding content colour.
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.limited_label),
            contentDescription = "期間限定",
            tint = Color.Unspecified,
        )

        // The theme's 4dp spacing separates the text from the icon.
        Text(
            text = text,
            style = CWTheme.typography.noteS.copy(
                color = CWTheme.colorScheme.textAlert,
            ),
            modifier = Modifier.padding(start = CWTheme.dim.space4dp),
        )
    }
}
