/*
 * Registers the five bottom-navigation tab graphs (home, ranking, search, cyvoRia, account) on a
 * NavGraphBuilder. The class implements (NavGraphBuilder) -> Unit, so an instance can be passed
 * straight to any API that takes a graph-building lambda, and one call adds all five graphs. It
 * keeps no state of its own. Its constructor arguments are forwarded unchanged to every tab graph
 * function, and it never calls the bar-visibility callbacks itself.
 */
package jp.co.galnorex.cwapp.android.navigation.main

import androidx.navigation.NavGraphBuilder
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.navigation.app.AppNavigator
import jp.co.galnorex.cwapp.android.navigation.main.bottomnavs.BottomNavDestinations
import jp.co.galnorex.cwapp.android.navigation.main.bottomnavs.accountNavGraph
import jp.co.galnorex.cwapp.android.navigation.main.bottomnavs.homeNavGraph
import jp.co.galnorex.cwapp.android.navigation.main.bottomnavs.cyvoRiaNavGraph
import jp.co.galnorex.cwapp.android.navigation.main.bottomnavs.rankingNavGraph
import jp.co.galnorex.cwapp.android.navigation.main.bottomnavs.searchNavGraph

/**
 * Constructor arguments are only stored and forwarded. A dependency needed by one tab has to be
 * added here and also to that tab's graph call.
 */
class MainNavGraphRegistrar(
    private val navigator: MainNavigator,
    private val appNavigator: AppNavigator,
    private val mainScreenBinder: MainScreenBinder,
    private val showTopAppBar: (Boolean) -> Unit,
    private val showBottomNavigation: (Boolean) -> Unit
) : (NavGraphBuilder) -> Unit {

    /**
     * Every tab graph gets the same navigator, binder and both bar-visibility callbacks. Navigation
     * from any tab therefore runs through one NavHostController, and a tab switch triggered inside
     * one graph is handled the same way as from any other.
     */
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // navigator is passed as mainNavigator and appNavigator as routeNavigator. The parameter
        // names differ from the fields, so keep this pairing when adding or editing a tab.
        navGraphBuilder.homeNavGraph(
            startDestination = MainDestinations.Home.route,
            mainNavigator = navigator,
            routeNavigator = appNavigator,
            mainScreenBinder = mainScreenBinder,
            showTopAppBar = showTopAppBar,
            showBottomNavigation = showBottomNavigation
        )
        // Each tab's startDestination comes from the MainDestinations entry with the same name,
        // here Ranking.
        navGraphBuilder.rankingNavGraph(
            startDestination = MainDestinations.Ranking.route,
            mainNavigator = navigator,
            routeNavigator = appNavigator,
            mainScreenBinder = mainScreenBinder,
            showTopAppBar = showTopAppBar,
            showBottomNavigation = showBottomNavigation
        )
        navGraphBuilder.searchNavGraph(
            startDestination = MainDestinations.Search.route,
            mainNavigator = navigator,
            routeNavigator = appNavigator,
            mainScreenBinder = mainScreenBinder,
            showTopAppBar = showTopAppBar,
            showBottomNavigation = showBottomNavigation
        )
        navGraphBuilder.cyvoRiaNavGraph(
            startDestination = MainDestinations.CyvoRia.route,
            mainNavigator = navigator,
            routeNavigator = appNavigator,
            mainScreenBinder = mainScreenBinder,
            showTopAppBar = showTopAppBar,
            showBottomNavigation = showBottomNavigation
        )
        // Account is added last, and a new tab needs its own call in this same shape.
        navGraphBuilder.accountNavGraph(
            startDestination = MainDestinations.Account.route,
            mainNavigator = navigator,
            routeNavigator = appNavigator,
            mainScreenBinder = mainScreenBinder,
            showTopAppBar = showTopAppBar,
            showBottomNavigation = showBottomNavigation
        )
    }
}
