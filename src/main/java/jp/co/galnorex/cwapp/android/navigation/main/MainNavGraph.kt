/*
 * Hosts the main area's navigation: a NavHost bound to mainNavigator's controller that starts at
 * the Home bottom-navigation route and gets its destinations from a MainNavGraphRegistrar built
 * from the same navigators, binder and chrome callbacks.
 */
package jp.co.galnorex.cwapp.android.navigation.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import app.navigation.NoEnterTransition
import app.navigation.NoExitTransition
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.navigation.app.AppNavigator
import jp.co.galnorex.cwapp.android.navigation.main.bottomnavs.BottomNavDestinations

@Composable
fun MainNavGraph(
    modifier: Modifier,
    mainNavigator: MainNavigator,
    routeNavigator: AppNavigator,
    mainScreenBinder: MainScreenBinder,
    showTopAppBar: (title: Boolean) -> Unit,
    showBottomNavigation: (visible: Boolean) -> Unit
) {
    // startDestination must match a route the registrar adds, since the host opens it first.
    NavHost(
        navController = mainNavigator.navController,
        startDestination = BottomNavDestinations.Home.navRoute,
        modifier = modifier,
        enterTransition = NoEnterTransition.instance,
        exitTransition = NoExitTransition.instance,
        builder = MainNavGraphRegistrar(mainNavigator, routeNavigator, mainScreenBinder, showTopAppBar, showBottomNavigation)
    )
}
