/*
 * Sealed set of five bottom-navigation tabs, each pairing a MainRoute with the MainDestinations
 * entry for the tab's first screen. The tab graph functions use navRoute as the nested graph's
 * route and defaultStartRoute as its default start destination.
 */
package jp.co.galnorex.cwapp.android.navigation.main.bottomnavs

import jp.co.galnorex.cwapp.android.navigation.MainRoute
import jp.co.galnorex.cwapp.android.navigation.main.MainDestinations

/**
 * BottomNavのグラフを表すクラス
 *
 * @param mainRoute メイン画面のNavRoute
 * @param mainDestinations メイン画面配下のナビゲーション先
 */
public sealed class BottomNavDestinations(
  private val mainRoute: MainRoute,
  private val mainDestinations: MainDestinations,
) {

  /**
   * Recomputed on each access from the paired destination; for Home it is
   * MainDestinations.Home.route.
   */
  public val defaultStartRoute: String
    get() = mainDestinations.route
  /**
   * Built from mainRoute.screen with a "nav/" prefix; for Ranking it is "nav/" followed by
   * MainRoute.RANKING.screen.
   */
  public val navRoute: String
    get() = "nav/${mainRoute.screen}"

  public data object Home : BottomNavDestinations(
    mainRoute = MainRoute.HOME,
    mainDestinations = MainDestinations.Home,
  )

  public data object Ranking : BottomNavDestinations(
    mainRoute = MainRoute.RANKING,
    mainDestinations = MainDestinations.Ranking,
  )

  /**
   * CyvoRia pairs MainRoute.MY_COMIC with MainDestinations.CyvoRia, so its graph route comes from
   * MY_COMIC's screen value.
   */
  public data object CyvoRia : BottomNavDestinations(
    mainRoute = MainRoute.MY_COMIC,
    mainDestinations = MainDestinations.CyvoRia,
  )

  public data object Search : BottomNavDestinations(
    mainRoute = MainRoute.SEARCH,
    mainDestinations = MainDestinations.Search,
  )

  public data object Account : BottomNavDestinations(
    mainRoute = MainRoute.ACCOUNT,
    mainDestinations = MainDestinations.Account,
  )
}
