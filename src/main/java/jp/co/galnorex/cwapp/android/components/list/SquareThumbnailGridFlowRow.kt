/*
 * Lays out comic covers in a fixed-column grid with FlowRow. The list is cut to its first rowCount
 * entries, each cover gets an equal 1/columns width share with a gap below, and a partial last row
 * is padded with empty weighted spacers. Cover clicks go straight to onItemClicked.
 */
package jp.co.galnorex.cwapp.android.components.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import jp.co.galnorex.cwapp.android.components.thumbnail.ComicCoverLabel
import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.preview.mock.comicHeadLinePreview
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.comic.ComicGridModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SquareThumbnailGridFlowRow(
    modifier: Modifier = Modifier,
    comics: ImmutableList<ComicGridModel>,
    columns: Int = 3,
    rowCount: Int = 9,
    spacing: Dp = CWTheme.dim.space12dp,
    onItemClicked: (comic:ComicGridModel) -> Unit
)  {
    Column(modifier = modifier.fillMaxWidth()) {
        // take keeps at most rowCount items, so with the default 9 and three columns up to three
        // rows show; an empty list draws nothing.
        val slicedComics = comics.take(rowCount).toImmutableList()
        // maxItemsInEachRow wraps after columns items; spacedBy only separates items within a row,
        // and vertical gaps come from the Spacer under each cover.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalArrangement = Arrangement.Top,
            maxItemsInEachRow = columns
        ) {
            slicedComics.forEachIndexed { index, comic ->
                Column(modifier = Modifier.weight(1f / columns)) {
                    ComicCoverLabel(
                        comic = comic,
                        onItemClicked = { onItemClicked(it) }
                    )
                    Spacer(modifier = Modifier.height(CWTheme.dim.space24dp))
                }
                // Pad the last row with weighted spacers so items keep their column width
                if (index == comics.lastIndex) {
                    // With 3 columns and a last index of 4, 4 % 3 = 1 gives 2; the loop below then
                    // adds the one spacer that fills the row.
                    val remainCount = columns - index % columns
                    // When the last row is already full, as with a last index of 5 and 3 columns,
                    // remainCount is 1 and no spacer is added.
                    for (i in 1 until remainCount) {
                        Spacer(modifier = Modifier.weight(1f / columns))
                    }
                }
            }
        }
    }
}

@MultiDevicePreviews
@Composable
fun SquareThumbnailGridFlowRowPreview() {
    SquareThumbnailGridFlowRow(comics = comicHeadLinePreview().toImmutableList(), onItemClicked = {})
}
