/*
 * Opens one of several fixed pages through the main navigator, in a web view or a browser. The
 * integer mode chosen at construction picks the page. The page title is looked up as a string
 * resource from the given context when invoke runs.
 */
package app.account.migration

import android.content.Context
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.ui.webview.WebViewContent

internal class WebViewNavigationAction(
    private val navigator: MainNavigator,
    private val context: Context,
    private val mode: Int,
) : () -> Unit {

    override fun invoke() {
        // Only modes 0, 1 and 2 map to specific pages. Any other value, for example 5 or -1, falls
        // through to the NOT_FOUND_COMIC page.
        when (mode) {
            0 -> {
                navigator.navigateToMainWebViewOrBrowser(context, WebViewContent.MIGRATION_DATA_REQUEST.url, context.getString(WebViewContent.MIGRATION_DATA_REQUEST.title))
            }

            1 -> {
                navigator.navigateToMainWebViewOrBrowser(context, WebViewContent.FUNDS.url, context.getString(WebViewContent.FUNDS.title))
            }

            2 -> {
                navigator.navigateToMainWebViewOrBrowser(context, WebViewContent.COMMERCIAL_TRANSACTIONS.url, context.getString(WebViewContent.COMMERCIAL_TRANSACTIONS.title))
            }

            else -> {
                navigator.navigateToMainWebViewOrBrowser(context, WebViewContent.NOT_FOUND_COMIC.url, context.getString(WebViewContent.NOT_FOUND_COMIC.title))
            }
        }
    }
}
