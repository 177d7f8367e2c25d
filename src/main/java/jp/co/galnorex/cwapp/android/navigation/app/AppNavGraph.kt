/*
 * Declares the top-level navigation graph: a NavHost on the AppNavigator's controller that starts
 * at Splash and maps each AppDestinations route to its screen content. Routes with placeholders
 * declare string arguments under the same names, so the navigation library fills them from the
 * concrete route built by createDestination. Splash, both tutorial screens and the web view all
 * render through AppNavGraphScreen, told apart only by the integer passed with the navigator.
 * Main, user error and maintenance each use their own route class with the navigator, while the
 * inquiry screen uses a shared instance that gets no navigator.
 */
package jp.co.galnorex.cwapp.android.navigation.app

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.navigation.graph.AppNavGraphScreen
import app.navigation.graph.InquiryScreenRoute
import app.navigation.graph.MainScreenComposable
import app.navigation.graph.MaintenanceScreenRoute
import app.navigation.graph.UserErrorScreenRoute

@Composable
fun AppNavGraph(
    modifier: Modifier = Modifier,
    navigator: AppNavigator
) {
    // Enter and exit transitions are both None, so switching between these top-level screens
    // happens without animation.
    NavHost(
        navController = navigator.navController,
        startDestination = AppDestinations.Splash.route,
        modifier = modifier,
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
    ) {
        composable(
            AppDestinations.Splash.route,
            content = { AppNavGraphScreen(1, navigator).renderScreen(this, it) }
        )

        composable(
            AppDestinations.Main.route,
            content = { MainScreenComposable(navigator).render(this, it) }
        )

        // The userStatus argument carries the Uri-encoded JSON text produced by
        // UserError.createDestination, declared here only as a plain string.
        composable(
            AppDestinations.UserError.route,
            arguments = listOf(
                navArgument(AppDestinations.UserError.userStatus) {
                    type = NavType.StringType
                }
            ),
            content = { UserErrorScreenRoute(navigator)(this, it) }
        )

        composable(
            AppDestinations.Maintenance.route,
            arguments = listOf(
                navArgument(AppDestinations.Maintenance.serverStatus) {
                    type = NavType.StringType
                }
            ),
            content = { MaintenanceScreenRoute(navigator)(this, it) }
        )

        composable(
            AppDestinations.InquiryScreen.route,
            content = { InquiryScreenRoute.instance(this, it) }
        )

        composable(
            AppDestinations.TutorialStart.route,
            content = { AppNavGraphScreen(2, navigator).renderScreen(this, it) }
        )

        composable(
            AppDestinations.TutorialGenreSelection.route,
            content = { AppNavGraphScreen(3, navigator).renderScreen(this, it) }
        )

        // Both argument names must match the placeholders in the WebViewScreen pattern, or the
        // query values would not be bound to them.
        composable(
            AppDestinations.WebViewScreen.route,
            arguments = listOf(
                navArgument(AppDestinations.WebViewScreen.url) {
                    type = NavType.StringType
                },
                navArgument(AppDestinations.WebViewScreen.title) {
                    type = NavType.StringType  // タイトルも渡す
                }
            ),
            content = { AppNavGraphScreen(0, navigator).renderScreen(this, it) }
        )
    }
}
