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
 * Registers the five bottom-tab graphs. It is itself a (NavGraphBuilder) -> Unit, so it can be
 * passed wherever a graph-builder lambda is expected.
 */
class MainNavGraphRegistrar(
    private val navigator: MainNavigator,
    private val appNavigator: AppNavigator,
    private val mainScreenBinder: MainScreenBinder,
    private val bottomNavigationNavigate: (BottomNavDestinations) -> Unit,
    private val refreshBottomNavigate: (BottomNavDestinations) -> Unit
) : (NavGraphBuilder) -> Unit {

    /**
     * Every tab graph gets the same navigator, binder and both bottom-nav callbacks. Navigation
     * from any tab therefore runs through one NavHostController, and a tab switch triggered inside
     * one graph is handled the same way as from any other.
     */
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // Each graph's route comes from MainDestinations. These routes must stay distinct from
        // each other and from the routes MainNavigator navigates to.
        navGraphBuilder.homeNavGraph(
            route = MainDestinations.Home.route,
            navigator = navigator,
            appNavigator = appNavigator,
            mainScreenBinder = mainScreenBinder,
            bottomNavigationNavigate = bottomNavigationNavigate,
            refreshBottomNavigate = refreshBottomNavigate
        )
        navGraphBuilder.rankingNavGraph(
            route = MainDestinations.Ranking.route,
            navigator = navigator,
            appNavigator = appNavigator,
            mainScreenBinder = mainScreenBinder,
            bottomNavigationNavigate = bottomNavigationNavigate,
            refreshBottomNavigate = refreshBottomNavigate
        )
        navGraphBuilder.searchNavGraph(
            route = MainDestinations.Search.route,
            navigator = navigator,
            appNavigator = appNavigator,
            mainScreenBinder = mainScreenBinder,
            bottomNavigationNavigate = bottomNavigationNavigate,
            refreshBottomNavigate = refreshBottomNavigate
        )
        navGraphBuilder.cyvoRiaNavGraph(
            route = MainDestinations.CyvoRia.route,
            navigator = navigator,
            appNavigator = appNavigator,
            mainScreenBinder = mainScreenBinder,
            bottomNavigationNavigate = bottomNavigationNavigate,
            refreshBottomNavigate = refreshBottomNavigate
        )
        navGraphBuilder.accountNavGraph(
            route = MainDestinations.Account.route,
            navigator = navigator,
            appNavigator = appNavigator,
            mainScreenBinder = mainScreenBinder,
            bottomNavigationNavigate = bottomNavigationNavigate,
            refreshBottomNavigate = refreshBottomNavigate
        )
    }
}
