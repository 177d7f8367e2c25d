/*
 * Function object that takes a comic ID, an episode ID and a flag, and navigates the main
 * NavController to the Viewer destination built from them.
 */
package jp.co.galnorex.cwapp.android.navigation.main

public class ViewerNavigation(
  private val navigator: MainNavigator,
) : (String, String, Boolean) -> Unit {
  /**
   * The third argument, isReWebView, is passed to createDestination under the name
   * isUserEarnedReward.
   */
  override fun invoke(comicId: String, episodeId: String, isReWebView: Boolean) {
    navigator.navController.navigate(
      MainDestinations.Viewer.createDestination(
        comicId = comicId,
        episodeId = episodeId,
        isUserEarnedReward = isReWebView,
      ),
    )
  }
}
