/*
 * Opens the new-arrivals comic list, titled from the home_new_arrival_comics string resource.
 */
package jp.co.galnorex.cwapp.android.ui.home

import android.content.Context
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.comiclist.ComicListType

internal class NewArrivalListNavigation(
    private val navigator: MainNavigator,
    private val context: Context,
) : () -> Unit {

    /**
     * The list type is SearchNewArrivals, while only the title comes from the home resources.
     */
    override fun invoke() = navigator.navigateToComicsList(
        context.getString(R.string.home_new_arrival_comics),
        ComicListType.SearchNewArrivals
    )
}
