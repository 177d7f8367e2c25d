/*
 * Builds the lazy-list item renderer for label announcements. Given the items, navigator, context
 * and state, it returns a composable that draws the notice at an index, then a divider unless that
 * notice is the last one loaded.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel.announcement

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.components.Notice
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.android.ui.comiclabel.AnnouncementClickHandler
import jp.co.galnorex.cwapp.comiclabelannouncement.ComicLabelAnnouncementState
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelAnnouncementHeadLine

val LabelAnnouncementItemContent: (
    items: List<ComicLabelAnnouncementHeadLine>, navigator: MainNavigator, context: Context, stateDelegate: State<ComicLabelAnnouncementState>
) -> @Composable LazyItemScope.(index: Int) -> Unit =  { items, navigator, context, stateDelegate ->
    {
        // Throws if the index is outside items.
        val item = items[it]
        Notice(
            notice = item,
            onClicked = AnnouncementClickHandler(navigator, context, 1)
        )
        // last() throws on an empty pagedList. The comparison is by id against the state's list,
        // not against items, so the divider choice depends on both lists ending with the same
        // announcement.
        val last = stateDelegate.value.pagedList.last()
        // 最後の項目以外は区切り線を表示
        if(last.id != item.id) {
            Divider(
                thickness = 1.dp,
                color = CWTheme.colorScheme.borderDivider
            )
        }
    }
}
