/*
 * Maps an integer kind to one MainNavigator destination when invoked; any kind outside 0 to 4 pops
 * the navigation back stack instead.
 */
package jp.co.galnorex.cwapp.android.ui.account

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.ui.list.ComicLabelListType

/**
 * Navigation callback; [kind] selects the destination.
 */
class MainNavigatorAction(
    private val navigator: MainNavigator,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> navigator.navigateToCoinPurchase()
            // Kinds 1 and 4 open the same label list screen, differing only in header string and
            // list type.
            1 -> navigator.navigateToLabelList(
                R.string.home_label_header,
                ComicLabelListType.COMIC_LABEL_LIST,
            )
            2 -> navigator.navigateToComicRecommendation()
            3 -> navigator.navigateToGenreList()
            4 -> navigator.navigateToLabelList(
                R.string.search_label_header,
                ComicLabelListType.SEARCH_BY_COMIC_LABEL,
            )
            else -> navigator.navController.popBackStack()
        }
    }
}
