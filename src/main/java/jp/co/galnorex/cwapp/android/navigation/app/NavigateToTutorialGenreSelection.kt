/*
 * Pushes the tutorial genre selection route without options, so the current screen stays beneath
 * it on the back stack.
 */
package jp.co.galnorex.cwapp.android.navigation.app

class NavigateToTutorialGenreSelection(private val navigator: AppNavigator) : () -> Unit {
    override fun invoke() {
        navigator.navController.navigate(
            route = AppDestinations.TutorialGenreSelection.route
        )
    }
}
