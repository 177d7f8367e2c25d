package jp.co.galnorex.cwapp.android.navigation.main.bottomnavs

import app.navigation.MainGraphRouteContent
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation

import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.navigation.app.AppNavigator
import jp.co.galnorex.cwapp.android.navigation.main.MainDestinations
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.navigation.main.commonGraph

/**
 * ランキング画面のBottomNavグラフを定義する
 */
public fun NavGraphBuilder.rankingNavGraph(
  startDestination: String = BottomNavDestinations.Ranking.defaultStartRoute,
  mainNavigator: MainNavigator,
  routeNavigator: AppNavigator,
  mainScreenBinder: MainScreenBinder,
  showTopAppBar: (isShow: Boolean) -> Unit,
  showBottomNavigation: (isShow: Boolean) -> Unit,
) {
  // Nested graph registered under Ranking.navRoute. A caller may replace startDestination, but it
  // must name a route declared inside this graph.
  navigation(
    startDestination = startDestination,
    route = BottomNavDestinations.Ranking.navRoute,
  ) {
    // ランキング画面
    composable(
      route = MainDestinations.Ranking.route,
      arguments = listOf(
        navArgument("genre") {
          // Optional: the tab opens this start destination without a genre (the first type shows).
          type = NavType.StringType
          nullable = true
          defaultValue = null
        },
      ),
    ) {
      // The route content reads the genre argument and passes it to the screen.
      MainGraphRouteContent(showTopAppBar, showBottomNavigation, mainNavigator, mainScreenBinder, 12)(this, it)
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
