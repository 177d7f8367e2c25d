/*
 * Shows the given title as one line of Text in the theme's headlineS style, recolored with the
 * body text color and padded on every side by the theme's space32dp value.
 */
package app.ui.webview

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import jp.co.galnorex.cwapp.android.theme.CWTheme

class MainWebViewTitle(private val title: String) {
    @Composable
    operator fun invoke() {
        val appBarTextStyle = CWTheme.typography.headlineS.copy(
            color = CWTheme.colorScheme.textBody
        )

        // With softWrap off and maxLines at 1, a long title stays on one line and is cut off with
        // an ellipsis.
        Text(
            modifier = Modifier.padding(CWTheme.dim.space32dp),
            text = title,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = appBarTextStyle
        )
    }
}
