/*
 * Opens the comic recommendation screen by its fixed route, with default options.
 */
package jp.co.galnorex.cwapp.android.navigation.main

class NavigateToComicRecommendation(
    private val navigator: MainNavigator
) : () -> Unit {
    override fun invoke(): Unit =
        navigator.navController.navigate(MainDestinations.ComicRecommendationScreen.route)
}
