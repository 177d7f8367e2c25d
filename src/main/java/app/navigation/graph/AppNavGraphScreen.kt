/*
 * Chooses which screen to draw for a navigation destination from the index fixed at construction.
 * Index 2 draws the tutorial start screen, 1 the splash screen and 0 the web view screen. Any
 * other index falls through to the category selection screen.
 */
package app.navigation.graph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import jp.co.galnorex.cwapp.android.navigation.app.AppNavigator
import jp.co.galnorex.cwapp.android.ui.splash.SplashScreen
import jp.co.galnorex.cwapp.android.ui.tutorial.TutorialStartScreen
import jp.co.galnorex.cwapp.android.ui.tutorial.categoryselection.TutorialCategorySelectionScreen
import jp.co.galnorex.cwapp.android.ui.webview.AppWebViewScreen

/**
 * Navigation Graph の各画面を index に応じて描画する AppNavGraphScreen。
 */
class AppNavGraphScreen(
    private val index: Int,
    private val navigator: AppNavigator,
) {
    /**
     * The parameters match the content lambda of a composable destination. Only the index 0 branch
     * reads backStackEntry, and scope is not used.
     */
    @Composable
    fun renderScreen(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        when (index) {
            2 -> TutorialStartScreen(
                navigator,
            )
            1 -> {
                SplashScreen(navigator)
            }
            0 -> {
                // The title and url arguments are stored URL-encoded and are decoded as UTF-8
                // here, so an encoded value such as a%2Fb reaches the web view as a/b.
                val title = URLDecoder.decode(backStackEntry.arguments?.getString("title"), StandardCharsets.UTF_8.toString())
                val url = URLDecoder.decode(backStackEntry.arguments?.getString("url"), StandardCharsets.UTF_8.toString())
                // The web view receives the navigator's navController rather than the navigator
                // itself, unlike the other screens.
                AppWebViewScreen(
                    navigator.navController,
                    title,
                    url,
                )
            }
            else -> TutorialCategorySelectionScreen(
                navigator,
            )
        }
    }
}
