/*
 * Registers the Home bottom-nav tab as a nested graph under BottomNavDestinations.Home.navRoute,
 * whose start defaults to the Home screen route. Unlike the other tab screens, the Home screen
 * renders through MainScreenRoute rather than MainGraphRouteContent. commonGraph then adds its
 * routes to the same nested graph, so screens opened from Home stack inside this tab.
 */
package jp.co.galnorex.cwapp.android.navigation.main.bottomnavs

import app.navigation.MainScreenRoute
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation

import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.navigation.app.AppNavigator
import jp.co.galnorex.cwapp.android.navigation.main.MainDestinations
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.navigation.main.commonGraph

/**
 * ホーム画面のBottomNavグラフを定義する。
 */
public fun NavGraphBuilder.homeNavGraph(
  startDestination: String = BottomNavDestinations.Home.defaultStartRoute,
  mainNavigator: MainNavigator,
  routeNavigator: AppNavigator,
  mainScreenBinder: MainScreenBinder,
  showTopAppBar: (isShow: Boolean) -> Unit,
  showBottomNavigation: (isShow: Boolean) -> Unit,
) {
  // mainScreenBinder is still handed to commonGraph below, so the shared routes in this tab
  // receive it even though the home screen itself does not.
  navigation(
    startDestination = startDestination,
    route = BottomNavDestinations.Home.navRoute,
  ) {
    // ホーム画面
    composable(
      route = MainDestinations.Home.route,
    ) {
      // The home screen gets only the navigator and the bar-visibility callbacks; no
      // mainScreenBinder is passed here.
      MainScreenRoute(showTopAppBar, showBottomNavigation, mainNavigator, 1)(this, it)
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
