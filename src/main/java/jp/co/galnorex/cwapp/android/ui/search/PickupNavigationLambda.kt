/*
 * Opens the comic list for one pickup group when invoked, building a Pickup list type from the
 * group's id and name and marking it as reached from search.
 */
package jp.co.galnorex.cwapp.android.ui.search

import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.comiclist.ComicListType
import jp.co.galnorex.cwapp.comiclist.ComicListTypeScreen
import jp.co.galnorex.cwapp.model.comic.group.PickupGroupModel

class PickupNavigationLambda(
    private val navigator: MainNavigator,
    private val group: PickupGroupModel,
) : Function0<Unit> {
    /**
     * groupName is passed twice: as the first argument and as the category name.
     */
    override fun invoke() = navigator.navigateToComicsList(
        group.groupName,
        ComicListType.Pickup(
            categoryId = group.id,
            categoryName = group.groupName,
            screen = ComicListTypeScreen.SEARCH,
        ),
    )
}
