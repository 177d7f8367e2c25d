/*
 * Opens the coin history screen by its fixed route, with default navigation options.
 */
package jp.co.galnorex.cwapp.android.navigation.main

class NavigateToCoinHistory(
    private val navigator: MainNavigator
) : () -> Unit {
    override fun invoke() {
        navigator.navController.navigate(
            MainDestinations.CoinHistoryScreen.route
        )
    }
}
