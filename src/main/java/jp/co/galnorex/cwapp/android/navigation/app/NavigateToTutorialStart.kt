/*
 * Opens the tutorial start route, with SplashPopUpOptions popping the back stack back to the
 * splash route.
 */
package jp.co.galnorex.cwapp.android.navigation.app

class NavigateToTutorialStart(private val navigator: AppNavigator) : () -> Unit {
    override fun invoke() {
        navigator.navController.navigate(
            route = AppDestinations.TutorialStart.route,
            builder = SplashPopUpOptions
        )
    }
}
