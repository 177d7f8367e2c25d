/*
 * Function object that takes a ComicListType and navigates the main NavController to the
 * RankingComicsList destination built for that type.
 */
package jp.co.galnorex.cwapp.android.navigation.main

import jp.co.galnorex.cwapp.comiclist.ComicListType

/**
 * ランキングの作品一覧画面へ遷移する
 */
public class RankingComicsListNavigation(
  private val navigator: MainNavigator,
) : (ComicListType) -> Unit {
  override fun invoke(type: ComicListType) {
    // The list type is the only input, so two calls with the same type build the same destination.
    navigator.navController.navigate(
      MainDestinations.RankingComicsList.createDestination(type),
    )
  }
}
