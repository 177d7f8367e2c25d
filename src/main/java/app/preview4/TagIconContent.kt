/*
 * Builds a composable that draws one tinted tag icon, choosing the drawable and its Japanese
 * content description from kind.
 */
package app.preview4

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import jp.co.galnorex.cwapp.android.R

// Kind 0 shows the genre icon, any other kind the label icon.
fun tagIconContent(tint: Color, kind: Int): @Composable () -> Unit = {
    when (kind) {
        0 -> {
            // contentDescription is the text screen readers announce for this icon.
            Icon(painter = painterResource(R.drawable.icon_genre), contentDescription = "ジャンル", tint = tint)
        }
        else -> {
            Icon(painter = painterResource(R.drawable.icon_label), contentDescription = "レーベル", tint = tint)
        }
    }
}
