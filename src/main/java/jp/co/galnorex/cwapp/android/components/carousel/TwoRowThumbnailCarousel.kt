/*
 * Shows comics as a horizontally scrolling row of two-cell columns, so list positions 0 and 1
 * share the first column, 2 and 3 the second, and so on. The list is split by position parity, and
 * each column reads both halves at the same index, reporting a tapped cell's model through
 * onItemClicked.
 */
package jp.co.galnorex.cwapp.android.components.carousel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.preview.mock.comicHeadLinePreview
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.comic.ComicGridModel

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Previews the carousel with mock headline data across device sizes.
 */
@MultiDevicePreviews
@Composable
fun BasicTwoRowThumbnailCarouselPreview() {
    TwoRowThumbnailCarousel(
        list = comicHeadLinePreview().toImmutableList(),
        onItemClicked = {},
    )
}

@Composable
fun TwoRowThumbnailCarousel(
    list: ImmutableList<ComicGridModel>,
    modifier: Modifier = Modifier,
    maxItems: Int = 10,
    spacing: Dp = 98.dp,
    contentPadding: PaddingValues = PaddingValues(
        start = CWTheme.dim.space16dp,
        end = CWTheme.dim.space12dp,
    ),
    onItemClicked: (ComicGridModel) -> Unit,
) {
    // Top cells hold positions 0, 2, 4 and onward, so five comics give positions 0, 2 and 4.
    val oddIndices = list.filterIndexed { index, _ -> index % 2 == 0 }.toImmutableList()
    // Bottom cells hold positions 1, 3, 5 and onward, so five comics give 1 and 3, which leaves
    // the third column without a bottom cell.
    val evenIndices = list.filterIndexed { index, _ -> index % 2 == 1 }.toImmutableList()

    // maxItems caps columns, not comics, so the default 10 shows up to 20 comics; an empty list
    // shows nothing.
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(CWTheme.dim.space8dp),
    ) {
        // Each column shows one item of the first row and, if present, the item of the second row below it.
        items(oddIndices.size.coerceAtMost(maxItems)) { index ->
            Column(modifier = Modifier.height(spacing)) {
                // Each cell has weight 1 in the fixed-height column, so two cells split the height
                // and a lone top cell fills all of it.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clickable {
                            onItemClicked(oddIndices[index])
                        },
                    contentAlignment = Alignment.CenterStart,
                ) {
                    ComicThumbnailItem(comic = oddIndices[index])
                }

                // Skips the bottom cell when an odd count leaves this column without a partner.
                if (evenIndices.size > index) {
                    Spacer(modifier = Modifier.height(CWTheme.dim.space8dp))
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .clickable {
                                onItemClicked(evenIndices[index])
                            },
                        contentAlignment = Alignment.CenterStart,
                    ) {
                        ComicThumbnailItem(comic = evenIndices[index])
                    }
                }
            }
        }
    }
}
