package jp.co.galnorex.cwapp.android.ui.comiclabel

import android.content.Context

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.n0_2
import androidx.compose.ui.unit.dp

import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelAnnouncementHeadLine

import kotlinx.collections.immutable.ImmutableList

internal class ComicLabelNoticeItem(
    private val noticesState: State<ImmutableList<ComicLabelAnnouncementHeadLine>>,
    private val navigator: MainNavigator,
    private val context: Context,
    private val listState: State<Boolean>,
) {
    @Composable
    fun LazyItemScope.renderItem() {
        // With no notices, neither the notice block nor its 85dp spacer is emitted, so this item
        // takes no height.
        if (noticesState.value.isNotEmpty()) {
            LabelNotice(
                noticesState.value,
                onTap = AnnouncementClickHandler(navigator, context, 0),
                onTapMore = n0_2(28, listState, navigator),
            )
            Spacer(Modifier.height(85.dp))
        }
    }
}
