/*
 * Builds a section on the primary background with a headline above a cover carousel. The headline
 * gets the group name, the full comic count and the display limit. The carousel gets only the
 * first displayCount comics. Clicks on the headline and on covers go straight to the caller's two
 * callbacks.
 */
package jp.co.galnorex.cwapp.android.components.carousel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import jp.co.galnorex.cwapp.android.components.SeeMoreHeadline
import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.preview.mock.comicHeadLinePreview
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.comic.ComicGridModel

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * The long repeated name tests how the headline lays out a title that is too long for one line.
 */
@MultiDevicePreviews
@Composable
fun CarouselWithSeeMoreHeadlinePreview() {
    ComicCoverLabelCarouselWithSeeMore(
        groupName = "グループ名グループ名グループ名グループ名グループ名グループ名グループ名",
        comicList = comicHeadLinePreview().toImmutableList(),
        onSeeMoreClicked = {},
        onItemClicked = {},
    )
}

@Composable
fun ComicCoverLabelCarouselWithSeeMore(
    groupName: String,
    comicList: ImmutableList<ComicGridModel>,
    modifier: Modifier = Modifier,
    displayCount: Int = 10,
    onSeeMoreClicked: () -> Unit,
    onItemClicked: (ComicGridModel) -> Unit,
) {
    // background comes before padding in the chain, so the colour also fills the 24dp above and
    // below.
    Column(
        modifier = modifier
            .background(color = CWTheme.colorScheme.backgroundPrimary)
            .fillMaxWidth()
            .padding(vertical = CWTheme.dim.space24dp),
        verticalArrangement = Arrangement.Top,
    ) {
        // Receives both the total and the limit, for example count 25 with visibleCount 10, so it
        // can compare them.
        SeeMoreHeadline(
            modifier = Modifier.padding(
                start = CWTheme.dim.space16dp,
                end = CWTheme.dim.space12dp,
                bottom = CWTheme.dim.space12dp,
            ),
            title = groupName,
            count = comicList.size,
            visibleCount = displayCount,
            onSeeMoreClicked = onSeeMoreClicked,
        )
        // take caps the carousel, so 25 comics with displayCount 10 show the first 10 and 4 comics
        // show all 4. A negative displayCount makes take throw.
        ComicCoverLabelCarousel(
            list = comicList.take(displayCount).toImmutableList(),
            onItemClicked = onItemClicked,
        )
    }
}
