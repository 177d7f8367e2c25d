/*
 * Function object that takes a search word and a ComicListType and navigates the main
 * NavController to the SearchResultScreen destination built from both.
 */
package jp.co.galnorex.cwapp.android.navigation.main

import jp.co.galnorex.cwapp.comiclist.ComicListType

/**
 * 検索結果一覧画面へ遷移する
 */
public class SearchResultNavigation(
  private val navigator: MainNavigator,
) : (String, ComicListType) -> Unit {
  override fun invoke(searchWord: String, type: ComicListType) {
    // Both values are passed by name, so swapping the parameter order of createDestination would
    // not mix them up here.
    navigator.navController.navigate(
      MainDestinations.SearchResultScreen.createDestination(
        searchWord = searchWord,
        type = type,
      ),
    )
  }
}
