/*
 * Fills the available space inside the padding passed to invoke, draws a 1 dp themed divider at
 * the top, then a WebView that loads the URL fixed at construction. The padding is given on each
 * call, so the same instance can follow changing scaffold insets.
 */
package app.ui.webview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.components.webview.WebView
import jp.co.galnorex.cwapp.android.components.webview.rememberAppWebChromeClient
import jp.co.galnorex.cwapp.android.theme.CWTheme

class AppWebViewContent(
    private val modifier: Modifier,
    private val url: String
) {
    @Composable
    operator fun invoke(values: PaddingValues) {
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(values),
            verticalArrangement = Arrangement.Top
        ) {
            HorizontalDivider(
                thickness = 1.dp,
                color = CWTheme.colorScheme.borderDivider
            )
            val client = rememberAppWebChromeClient()
            WebView(url, client)
        }
    }
}
