/*
 * Renders the main graph's web view destination from its back stack entry, decoding the route
 * arguments before handing them to the web view screen.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.ui.webview.MainWebViewScreen
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

/**
 * The in-app web view of the main graph. url and title arrive URL-encoded, as
 * MainNavigator.navigateToMainWebViewOrBrowser puts them into the route.
 */
class MainWebViewDestination(
    private val onScreenStart: (isStart: Boolean) -> Unit,
    private val binder: MainScreenBinder,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // The call sits in the composable body, so it reports a start on every recomposition, not
        // only the first.
        onScreenStart(true)
        // A missing title decodes as an empty string, but url has no fallback, so the route must
        // always carry a url argument.
        MainWebViewScreen(
            mainScreenBinder = binder,
            url = URLDecoder.decode(entry.arguments?.getString("url"), StandardCharsets.UTF_8.toString()),
            title = URLDecoder.decode(entry.arguments?.getString("title") ?: "", StandardCharsets.UTF_8.toString()),
        )
    }
}
