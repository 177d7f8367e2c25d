/*
 * Opens the screen for one comic label. The label id and name become route arguments built by
 * MainDestinations.ComicLabelScreen.
 */
package jp.co.galnorex.cwapp.android.navigation.main

class NavigateToComicLabel(
    private val navigator: MainNavigator
) : (String, String) -> Unit {
    override fun invoke(
        labelId: String,
        labelName: String
    ) {
        navigator.navController.navigate(
            MainDestinations.ComicLabelScreen.createDestination(
                labelId = labelId,
                labelName = labelName
            )
        )
    }
}
