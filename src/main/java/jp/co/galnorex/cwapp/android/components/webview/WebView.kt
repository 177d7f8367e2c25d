/*
 * Hosts an Android WebView in Compose, filling the space it is given. The factory builds the view
 * once: it enables JavaScript and DOM storage, appends app and OS details to the user agent, and
 * attaches the remembered WebViewClient, the caller's chrome client and the theme background. The
 * update block loads url after the view is created and again on later updates.
 */
package jp.co.galnorex.cwapp.android.components.webview

import android.os.Build
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.AppVersion
import jp.co.galnorex.cwapp.util.OSType
import jp.co.galnorex.cwapp.util.WebViewUtils

@Composable
fun WebView(url: String, webChromeClient: WebChromeClient) {
    // Read during composition and captured, because the factory lambda runs outside composition.
    val backgroundColorInt = CWTheme.colorScheme.backgroundPrimary.toArgb()
    val webViewClient = rememberWebViewClient()
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context ->
            WebView(context).apply {
                settings.apply {
                    javaScriptEnabled = true
                    // UserAgentにアプリ情報を付加します
                    userAgentString += " " + WebViewUtils.getUserAgentSuffix(
                        AppVersion.fromString("1.2.1"
                        ).toString(), OSType.ANDROID, Build.VERSION.RELEASE,
                    )
                    // DOM storage lets loaded pages use localStorage and sessionStorage.
                    domStorageEnabled = true
                }

                // MATCH_PARENT on both axes lets the view fill the size the Compose modifier gives
                // it.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
                this.webViewClient = webViewClient
                this.webChromeClient = webChromeClient
                setBackgroundColor(backgroundColorInt)
            }
        },
        update = { webView ->
            webView.loadUrl(url)
        },
    )
}
