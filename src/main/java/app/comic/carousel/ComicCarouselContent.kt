/*
 * Picks the section layout for a titled comic list by mode: mode 0 shows
 * ComicCoverLabelCarouselWithSeeMore, and every other value shows TwoColumnComicGridList. Both
 * receive the same six arguments unchanged, so switching mode changes only the component, not the
 * data passed.
 */
package app.comic.carousel

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.components.carousel.ComicCoverLabelCarouselWithSeeMore
import jp.co.galnorex.cwapp.android.components.list.TwoColumnComicGridList
import jp.co.galnorex.cwapp.model.comic.ComicGridModel
import kotlinx.collections.immutable.ImmutableList

@Composable
fun ComicCarouselContent(
    title: String,
    comics: ImmutableList<ComicGridModel>,
    modifier: Modifier,
    isPageTurnEnabled: Int,
    onSeeMore: () -> Unit,
    onItemClick: (ComicGridModel) -> Unit,
    mode: Int,
) {
    // Any mode other than 0, including negative values, falls through to the grid.
    when (mode) {
        0 -> {
            ComicCoverLabelCarouselWithSeeMore(
                title,
                comics,
                modifier,
                isPageTurnEnabled,
                onSeeMore,
                onItemClick,
            )
        }

        else -> {
            TwoColumnComicGridList(
                title,
                comics,
                modifier,
                isPageTurnEnabled,
                onSeeMore,
                onItemClick,
            )
        }
    }
}
