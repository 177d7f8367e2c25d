/*
 * Registers the search tab's nested navigation graph: a search screen destination plus the shared
 * destinations from commonGraph, all under the search tab's navRoute. The caller's navigators,
 * screen binder and top/bottom bar visibility callbacks are passed unchanged to both parts.
 */
package jp.co.galnorex.cwapp.android.navigation.main.bottomnavs

import app.navigation.MainGraphRouteContent
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation

import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.navigation.app.AppNavigator
import jp.co.galnorex.cwapp.android.navigation.main.MainDestinations
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.navigation.main.commonGraph

/**
 * When omitted, the graph opens on the search tab's default start route; any override has to name
 * a route registered inside this graph.
 */
fun NavGraphBuilder.searchNavGraph(
    startDestination: String = BottomNavDestinations.Search.defaultStartRoute,
    mainNavigator: MainNavigator,
    routeNavigator: AppNavigator,
    mainScreenBinder: MainScreenBinder,
    showTopAppBar: (Boolean) -> Unit,
    showBottomNavigation: (Boolean) -> Unit,
) {
    navigation(
        route = BottomNavDestinations.Search.navRoute,
        startDestination = startDestination,
    ) {
        composable(route = MainDestinations.Search.route) {
            MainGraphRouteContent(showTopAppBar, showBottomNavigation, mainNavigator, mainScreenBinder, 13)(this, it)
        }

        commonGraph(
            mainNavigator = mainNavigator,
            routeNavigator = routeNavigator,
            mainScreenBinder = mainScreenBinder,
            showTopAppBar = showTopAppBar,
            showBottomNavigation = showBottomNavigation,
        )
    }
}
