/*
 * Builds the "see more" action for a home pickup group grid, opening that group's comic list.
 */
package jp.co.galnorex.cwapp.android.ui.home

import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.comiclist.ComicListType
import jp.co.galnorex.cwapp.comiclist.ComicListTypeScreen
import jp.co.galnorex.cwapp.model.comic.group.PickupGroupModel

internal class PickupGroupListNavigation(
    private val navigator: MainNavigator,
    private val model: PickupGroupModel
) : () -> Unit {

    /**
     * The same group name is passed as the screen title and the categoryName. The HOME screen
     * value sets this apart from the advertised variant.
     */
    override fun invoke() = navigator.navigateToComicsList(
        model.groupName, ComicListType.Pickup(
            categoryId = model.id,
            categoryName = model.groupName,
            screen = ComicListTypeScreen.HOME,
        )
    )
}
