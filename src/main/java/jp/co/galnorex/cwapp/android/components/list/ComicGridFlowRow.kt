/*
 * Lays out comic covers in a wrapping grid with a fixed number of columns, where each cell takes
 * an equal weighted share of the row and reports its comic when clicked. The FlowRow breaks to a
 * new row after maxItems cells. Spacers with the same weight pad the final row, so its covers
 * match the width of those in full rows. maxItems must be above zero, because index % maxItems
 * throws for zero.
 */
package jp.co.galnorex.cwapp.android.components.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import jp.co.galnorex.cwapp.android.components.thumbnail.WideComicCoverLabel
import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.preview.mock.comicHeadLinePreview
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.comic.ComicGridModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * コミックの表紙を表示するGrid型リスト
 *
 * @param comics リストに格納するコミック一覧
 * @param maxItems 1列に格納する最大値
 * @param verticalSpacing コミック商品の縦の間隔
 * @param horizontalSpacing コミック商品の横の間隔
 * @param onItemClicked Itemを押した時
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ComicGridFlowRow(
    comics: ImmutableList<ComicGridModel>,
    modifier: Modifier = Modifier,
    maxItems: Int = 2,
    verticalSpacing: Dp = CWTheme.dim.space24dp,
    horizontalSpacing: Dp = CWTheme.dim.space12dp,
    onItemClicked: (ComicGridModel) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        // The spacedBy arrangements set the gaps between rows and between cells, and
        // maxItemsInEachRow starts a new row once maxItems children have been placed.
        FlowRow(
            verticalArrangement = Arrangement.spacedBy(verticalSpacing),
            horizontalArrangement = Arrangement.spacedBy(horizontalSpacing),
            maxItemsInEachRow = maxItems,
        ) {
            // An empty list emits nothing, and no spacers are added because no index equals
            // lastIndex (-1).
            comics.forEachIndexed { index, comic ->
                Column(
                    modifier =
                        Modifier
                            .weight(1f / maxItems)
                            .clickable { onItemClicked(comic) },
                ) {
                    WideComicCoverLabel(
                        comic = comic,
                    )
                }
                // 最後の要素の後は行の残りをSpacerで埋める
                if (index == comics.lastIndex) {
                    // For example, with maxItems 2 and 5 comics, the last index 4 gives 4 % 2 = 0,
                    // so remaining is 2 and the loop adds 1 spacer.
                    val remaining = maxItems - (index % maxItems)
                    // A full last row gets no padding: with 4 comics and maxItems 2, 3 % 2 = 1,
                    // remaining is 1 and repeat(0) adds nothing. With 7 comics and maxItems 3, 6 %
                    // 3 = 0, so 2 spacers are added.
                    repeat(remaining - 1) {
                        // This uses the same weight as a cell, so each spacer takes up one empty
                        // column.
                        Spacer(Modifier.weight(1f / maxItems))
                    }
                }
            }
        }
    }
}

@MultiDevicePreviews
@Composable
fun ComicGridFlowRowPreview() {
    // The preview uses non-square mock thumbnails with the default two columns and default
    // spacing.
    ComicGridFlowRow(
        comics = comicHeadLinePreview(isThumbnailSquare = false).toImmutableList(),
        onItemClicked = {},
    )
}
