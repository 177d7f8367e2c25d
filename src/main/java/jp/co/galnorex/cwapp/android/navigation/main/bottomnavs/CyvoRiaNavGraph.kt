/*
 * Registers the CyvoRia bottom-nav tab as a nested graph under
 * BottomNavDestinations.CyvoRia.navRoute, whose start defaults to the CyvoRia screen route. The
 * CyvoRia screen renders through MainGraphRouteContent with the shared navigator, binder and bar
 * callbacks. commonGraph then adds its routes to the same nested graph with the same dependencies,
 * so screens opened from here stay inside this tab.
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
 * マイ作品画面のBottomNavグラフを定義する
 */
public fun NavGraphBuilder.cyvoRiaNavGraph(
  startDestination: String = BottomNavDestinations.CyvoRia.defaultStartRoute,
  mainNavigator: MainNavigator,
  routeNavigator: AppNavigator,
  mainScreenBinder: MainScreenBinder,
  showTopAppBar: (isShow: Boolean) -> Unit,
  showBottomNavigation: (isShow: Boolean) -> Unit,
) {
  // Nested graph registered under CyvoRia.navRoute. A caller may replace startDestination, but it
  // must name a route declared inside this graph.
  navigation(
    startDestination = startDestination,
    route = BottomNavDestinations.CyvoRia.navRoute,
  ) {
    // マイ作品画面
    composable(
      route = MainDestinations.CyvoRia.route,
    ) {
      // The showTopAppBar and showBottomNavigation lambdas used here are the same ones passed to
      // commonGraph below, so the shared routes receive the same callbacks.
      MainGraphRouteContent(showTopAppBar, showBottomNavigation, mainNavigator, mainScreenBinder, 11)(this, it)
    }

    // 共通化されたグラフ
    commonGraph(
      mainNavigator = mainNavigator,
      routeNavigator = routeNavigator,
      mainScreenBinder = mainScreenBinder,
      showTopAppBar = showTopAppBar,
      showBottomNavigation = showBottomNavigation,
    )
  }
}
