/*
 * Opens the label list screen, building its route from an Int and a ComicLabelListType.
 */
package jp.co.galnorex.cwapp.android.navigation.main

import jp.co.galnorex.cwapp.android.ui.list.ComicLabelListType

class NavigateToLabelList(
    private val navigator: MainNavigator
) : (Int, ComicLabelListType) -> Unit {
    override fun invoke(id: Int, comicLabelListType: ComicLabelListType) {
        // The id received here is passed as the destination's title argument.
        navigator.navController.navigate(
            MainDestinations.LabelListScreen.createDestination(
                title = id,
                type = comicLabelListType,
            )
        )
    }
}
