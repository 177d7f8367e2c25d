/*
 * Builds the "see more" action for the advertised pickup group, opening that group's comic list.
 */
package jp.co.galnorex.cwapp.android.ui.home

import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.comiclist.ComicListType
import jp.co.galnorex.cwapp.comiclist.ComicListTypeScreen
import jp.co.galnorex.cwapp.model.comic.group.PickupGroupModel

internal class AdvertisedPickupGroupNavigation(
    private val navigator: MainNavigator,
    private val model: PickupGroupModel
) : () -> Unit {

    /**
     * The group name serves as both the screen title and the categoryName. The HOME_ADVERTISED
     * screen value is what sets this apart from PickupGroupListNavigation.
     */
    override fun invoke() = navigator.navigateToComicsList(
        model.groupName, ComicListType.Pickup(
            categoryId = model.id,
            categoryName = model.groupName,
            screen = ComicListTypeScreen.HOME_ADVERTISED,
        )
    )
}
