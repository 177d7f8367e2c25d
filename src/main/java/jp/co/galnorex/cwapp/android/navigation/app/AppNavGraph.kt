package jp.co.galnorex.cwapp.android.navigation.app

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

@Composable
fun AppNavGraph(
    modifier: Modifier = Modifier,
    navigator: AppNavigator
) {
    // Splash is the first screen. Transitions are disabled for the whole graph.
    NavHost(
        navController = navigator.navController,
        startDestination = AppDestinations.Splash.route,
        modifier = modifier,
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
    ) {
        composable(
            AppDestinations.Splash.route,
            content = { SplashScreenRoute(navigator) }
        )

        composable(
            AppDestinations.Main.route,
            content = { MainScreenRoute(navigator) }
        )

        // The argument key must equal the {userStatus} placeholder. The value arrives as the
        // encoded JSON string produced by createDestination.
        composable(
            AppDestinations.UserError.route,
            arguments = listOf(
                navArgument(AppDestinations.UserError.userStatus) {
                    type = NavType.StringType
                }
            ),
            content = { UserErrorScreenRoute(navigator) }
        )

        // Same pattern as UserError, keyed by the {serverStatus} placeholder.
        composable(
            AppDestinations.Maintenance.route,
            arguments = listOf(
                navArgument(AppDestinations.Maintenance.serverStatus) {
                    type = NavType.StringType
                }
            ),
            content = { MaintenanceScreenRoute(navigator) }
        )

        composable(
            AppDestinations.InquiryScreen.route,
            content = { InquiryScreenRoute() }
        )

        composable(
            AppDestinations.TutorialStart.route,
            content = { TutorialStartRoute(navigator) }
        )

        composable(
            AppDestinations.TutorialGenreSelection.route,
            content = { TutorialGenreRoute(navigator) }
        )

        // Both url and title are query arguments. createDestination always supplies both, so the
        // route matches even when the title is empty.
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
            content = { WebViewRoute(navigator) }
        )
    }
}
