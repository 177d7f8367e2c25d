/*
 * Shows a headline row above a grid holding at most `columns` comics from the given list. The
 * outer Column stacks SeeMoreHeadline over ComicGridFlowRow. The headline receives the full list
 * size and the shown count. The grid receives only the leading slice of the list.
 */
package jp.co.galnorex.cwapp.android.components.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.components.SeeMoreHeadline
import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.preview.mock.comicHeadLinePreview
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.comic.ComicGridModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * `columns` caps how many items are shown rather than setting a column count. For example, with 10
 * comics and the default of 6, the grid shows the first 6. With 4 comics it shows all 4. A
 * negative value makes `take` throw IllegalArgumentException.
 */
@Composable
fun TwoColumnComicGridList(
    headline: String,
    comics: ImmutableList<ComicGridModel>,
    modifier: Modifier = Modifier,
    columns: Int = 6,
    onSeeMoreClicked: () -> Unit,
    onItemClicked: (ComicGridModel) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(CWTheme.colorScheme.backgroundPrimary)
            .padding(top = CWTheme.dim.space24dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Receives `comics.size` and `columns` as separate values, so it gets both the total and
        // the shown limit, e.g. 10 and 6.
        SeeMoreHeadline(
            modifier = Modifier.padding(
                start = CWTheme.dim.space16dp,
                end = CWTheme.dim.space12dp,
                bottom = CWTheme.dim.space16dp
            ),
            title = headline,
            count = comics.size,
            visibleCount = columns,
            onSeeMoreClicked = onSeeMoreClicked,
        )

        // `take(columns)` keeps list order, and `toImmutableList` restores the ImmutableList type
        // that ComicGridFlowRow takes.
        ComicGridFlowRow(
            comics = comics.take(columns).toImmutableList(),
            modifier = Modifier.padding(
                start = CWTheme.dim.space16dp,
                end = CWTheme.dim.space16dp
            ),
            onItemClicked = { onItemClicked(it) },
        )
    }
}

/**
 * Builds the list from mock data with default `modifier` and `columns`.
 */
@MultiDevicePreviews
@Composable
fun RecommendedComicsPreview() {
    TwoColumnComicGridList(
        headline = "初回無料作品はこちら",
        comics = comicHeadLinePreview(false).toImmutableList(),
        onSeeMoreClicked = {},
        onItemClicked = {},
    )
}
