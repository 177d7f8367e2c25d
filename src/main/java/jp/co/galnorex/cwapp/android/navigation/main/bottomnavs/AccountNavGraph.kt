/*
 * Registers the Account bottom-nav tab as a nested graph under
 * BottomNavDestinations.Account.navRoute, whose start defaults to the Account screen route. Inside
 * it, the Account screen renders through MainGraphRouteContent with the shared navigator, binder
 * and bar callbacks. The routes from commonGraph are then added to the same nested graph, so they
 * open within this tab's back stack.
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
 * アカウント画面のBottomNavグラフを定義する
 */
public fun NavGraphBuilder.accountNavGraph(
  startDestination: String = BottomNavDestinations.Account.defaultStartRoute,
  mainNavigator: MainNavigator,
  routeNavigator: AppNavigator,
  mainScreenBinder: MainScreenBinder,
  showTopAppBar: (isShow: Boolean) -> Unit,
  showBottomNavigation: (isShow: Boolean) -> Unit,
) {
  // The builder block registers all child destinations before the nested graph is built, so
  // startDestination may name a route that is declared further down in this block.
  navigation(
    startDestination = startDestination,
    route = BottomNavDestinations.Account.navRoute,
  ) {
    // アカウント画面
    composable(
      route = MainDestinations.Account.route,
    ) {
      // The bar-visibility lambdas are the same ones handed to commonGraph below.
      MainGraphRouteContent(showTopAppBar, showBottomNavigation, mainNavigator, mainScreenBinder, 10)(this, it)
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
