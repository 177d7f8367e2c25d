/*
 * Zero-argument click callback bound to one pickup group. It opens the comics list as a Pickup
 * list keyed by the group id and marks the source screen as HOME.
 */
package jp.co.galnorex.cwapp.android.ui.home

import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.comiclist.ComicListType
import jp.co.galnorex.cwapp.comiclist.ComicListTypeScreen
import jp.co.galnorex.cwapp.model.comic.group.PickupGroupModel

class PickupGroupClick(
    private val navigator: MainNavigator,
    private val model: PickupGroupModel,
) : Function0<Unit> {
    override fun invoke() {
        // The group name is used twice: as the list screen title and as the category name.
        navigator.navigateToComicsList(
            model.groupName,
            ComicListType.Pickup(
                categoryId = model.id,
                categoryName = model.groupName,
                screen = ComicListTypeScreen.HOME,
            )
        )
    }
}
