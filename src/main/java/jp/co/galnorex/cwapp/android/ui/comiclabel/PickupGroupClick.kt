/*
 * Opens the comic list for a pickup group. The list is titled with the group name, and the group's
 * id and name are passed along with the current label name and the LABEL screen type.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel

import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.comiclabel.ComicLabelState
import jp.co.galnorex.cwapp.comiclist.ComicListType
import jp.co.galnorex.cwapp.comiclist.ComicListTypeScreen
import jp.co.galnorex.cwapp.model.comic.group.PickupGroupModel

/**
 * Pickup Groupのクリック時を処理します
 */
class PickupGroupClick(
    private val navigator: MainNavigator,
    private val pickupGroup: PickupGroupModel,
    private val comicLabelState: ComicLabelState,
) : () -> Unit {
    override fun invoke() {
        // The label name is read at tap time. If the detail is still null, an empty name is passed
        // and navigation still happens, whereas LabelRankingClick returns early in that case.
        val labelName = comicLabelState.detail?.labelName ?: ""
        navigator.navigateToComicsList(
            pickupGroup.groupName,
            ComicListType.Pickup(
                categoryId = pickupGroup.id,
                categoryName = pickupGroup.groupName,
                labelName = labelName,
                screen = ComicListTypeScreen.LABEL,
            ),
        )
    }
}
