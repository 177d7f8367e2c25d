/*
 * Opens the announcement screen for one label, with the label id and name as route arguments.
 */
package jp.co.galnorex.cwapp.android.navigation.main

class NavigateToLabelAnnouncement(
    private val navigator: MainNavigator
) : (String, String) -> Unit {
    override fun invoke(
        labelId: String,
        labelName: String
    ) {
        // Both values are strings, so the named arguments keep id and name from being swapped.
        navigator.navController.navigate(
            MainDestinations.LabelAnnouncementScreen.createDestination(
                labelId = labelId,
                labelName = labelName
            )
        )
    }
}
