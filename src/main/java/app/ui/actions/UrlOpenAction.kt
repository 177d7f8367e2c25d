/*
 * Adapts MainNavigator to a (url, title) callback that opens the link in the main web view or a
 * browser, using the stored Context.
 */
package app.ui.actions

import android.content.Context
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator

class UrlOpenAction(
    private val navigator: MainNavigator,
    private val context: Context,
    private val variant: Int
) : (String, String) -> Unit {
    /**
     * This fits any (String, String) -> Unit slot, such as the onClick of LinkClickListener.
     */
    override fun invoke(url: String, title: String) {
        openUrl(url, title)
    }

        fun openUrl(url: String, title: String) {
        when (variant) {
            0 -> navigator.navigateToMainWebViewOrBrowser(context, url, title)
            else -> navigator.navigateToMainWebViewOrBrowser(context, url, title)
        }
    }
}
