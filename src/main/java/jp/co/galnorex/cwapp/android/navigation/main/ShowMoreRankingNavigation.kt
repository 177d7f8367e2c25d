/*
 * Function object that takes a RankingCategoryModel and navigates the main NavController to the
 * ShowMoreRanking destination for that category.
 */
package jp.co.galnorex.cwapp.android.navigation.main

import jp.co.galnorex.cwapp.model.RankingCategoryModel

/**
 * もっと見る画面へ遷移する
 */
class ShowMoreRankingNavigation(
  private val navigator: MainNavigator,
) : (RankingCategoryModel) -> Unit {
  override fun invoke(category: RankingCategoryModel) {
    // Only category.name goes into the destination, so no other field of the model is carried into
    // the route.
    navigator.navController.navigate(
      MainDestinations.ShowMoreRanking.createDestination(category.name),
    )
  }
}
