/*
 * Decides where WebView navigations go: URLs accepted by InternalUrl.isValid keep loading in the
 * WebView, and any other URL is handed to an external app through an ACTION_VIEW intent.
 * rememberWebViewClient wraps that decision in a client that keeps the Context from composition.
 */
package jp.co.galnorex.cwapp.android.components.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import io.github.aakira.napier.Napier
import jp.co.galnorex.cwapp.util.internalurl.InternalUrl

fun doOnShouldOverrideUrlLoading(uri: Uri?, context: Context): Boolean {
    // Returning false lets the WebView handle a request that has no URL.
    if (uri == null) return false
    return if (InternalUrl.isValid(uri.toString())) {
        // 内部URLの場合WebView内で描画を続けます
        false
    } else {
        // 外部URLの場合は外部アプリで開きます
        runCatching {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            Napier.d(message = "open external url: $uri")
            // Even if startActivity throws, for example when no app can handle the URI, true keeps
            // the external page from loading inside the WebView.
            true
        }.getOrDefault(true)
    }
}

@Composable
fun rememberWebViewClient(): WebViewClient {
    val context = LocalContext.current
    // The client and the Context it holds are taken from the first composition and kept
    // afterwards.
    return remember {
        object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                return doOnShouldOverrideUrlLoading(request?.url, context)
            }
        }
    }
}
