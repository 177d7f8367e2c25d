/*
 * Fills the top bar's navigation slot. On any route other than the main container and the five
 * main tab destinations, it shows a back button that pops the navigation back stack. After that
 * check, it renders whatever extra navigation icon the top bar state holds.
 */
package ui.topbar

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import jp.co.galnorex.cwapp.android.components.mainscreen.topappbar.TopBarState
import jp.co.galnorex.cwapp.android.navigation.app.AppDestinations
import jp.co.galnorex.cwapp.android.navigation.main.MainDestinations

internal class NavigationIconContent(
    private val route: String?,
    private val topBarState: TopBarState,
    private val columnScope: ColumnScope,
    private val navController: NavHostController,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // メイン系以外の画面では戻るボタンを表示する
        if (route != null &&
            route != AppDestinations.Main.route &&
            route != MainDestinations.Home.route &&
            route != MainDestinations.Ranking.route &&
            route != MainDestinations.Search.route &&
            route != MainDestinations.CyvoRia.route &&
            route != MainDestinations.Account.route
        ) {
            IconButton(
                onClick = navController::popBackStack,
                content = { BackIconLambda() }
            )
        }
        // This runs regardless of the route check, so a screen can show both the back button and
        // its own icon.
        topBarState.navigationIcon?.invoke()
    }
}
