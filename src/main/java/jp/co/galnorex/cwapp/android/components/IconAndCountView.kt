/*
 * Draws a small icon followed by a number, both in the same tint, taking the icon from either an
 * ImageVector or a drawable resource id. The caller's modifier is applied to the icon and the
 * spacer inside the row, not to the row itself, so whatever it carries affects both of those
 * children.
 */
package jp.co.galnorex.cwapp.android.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun IconAndCountView(
    modifier: Modifier = Modifier,
    vector: ImageVector? = null,
    @DrawableRes iconRes: Int? = null,
    count: Int,
    tint: Color = Color.Gray,
    contentDescription: String? = null
) {
    // The vector icon takes precedence over the drawable resource; with neither, nothing is shown.
    if (vector != null) {
        // Centering vertically keeps the 10dp icon lined up with the 10sp count text.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                imageVector = vector,
                contentDescription = contentDescription,
                modifier = modifier.size(10.dp),
                tint = tint
            )
            Spacer(modifier = modifier.width(3.dp))
            // The count is shown in plain decimal form, so 0 prints "0" and -5 prints "-5".
            Text(text = count.toString(), color = tint, fontSize = 10.sp)
        }
    } else if (iconRes != null) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // painterResource loads the drawable by its id, so iconRes must name an existing
            // drawable resource.
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = contentDescription,
                modifier = modifier.size(10.dp),
                tint = tint
            )
            Spacer(modifier = modifier.width(3.dp))
            Text(text = count.toString(), color = tint, fontSize = 10.sp)
        }
    }
}
