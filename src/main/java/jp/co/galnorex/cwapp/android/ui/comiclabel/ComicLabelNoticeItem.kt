/*
 * Draws the label's announcement headlines as one LazyColumn item, sending each headline tap
 * through AnnouncementClickHandler, then adds fixed space below the list.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel

import android.content.Context

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelAnnouncementHeadLine
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelDetailModel

import kotlinx.collections.immutable.ImmutableList

internal class ComicLabelNoticeItem(
    private val noticesState: State<ImmutableList<ComicLabelAnnouncementHeadLine>>,
    private val navigator: MainNavigator,
    private val context: Context,
    private val detailState: State<ComicLabelDetailModel?>,
) {
    @Composable
    fun LazyItemScope.renderItem() {
        // With no notices nothing is drawn, including the spacer; reading noticesState.value
        // recomposes the item when the list changes.
        if (noticesState.value.isNotEmpty()) {
            LabelNotice(
                noticesState.value,
                onClicked = AnnouncementClickHandler(navigator, context, 0),
                // "See more" opens the label's announcements list once the label detail is loaded.
                onSeeMoreClicked = {
                    detailState.value?.let { navigator.navigateToLabelAnnouncement(it.labelId, it.labelName) }
                },
            )
            // The 85 dp gap appears only after a non-empty notice list.
            Spacer(Modifier.height(85.dp))
        }
    }
}
