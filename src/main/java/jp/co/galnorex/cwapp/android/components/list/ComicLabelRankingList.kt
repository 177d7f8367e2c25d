/*
 * Shows a ranking preview of at most five comics in a column, with a divider between rows. Each
 * row carries its 1-based rank, and clicking a row passes that row's model to onComicClicked. A
 * see-more button appears below the rows only when the ranking holds more comics than the preview
 * shows, and it calls onSeeMoreClicked.
 */
package jp.co.galnorex.cwapp.android.components.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.components.button.ShadowedFullWidthButton
import jp.co.galnorex.cwapp.android.components.list.item.ComicOverviewListItem
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel
import kotlinx.collections.immutable.ImmutableList

/**
 * Caps both the number of rows shown and the size a ranking must exceed before the see-more button
 * appears.
 */
private const val RANKING_OVERVIEW_ITEM_LIMIT_COUNT = 5

@Composable
fun ComicLabelRankingList(
  ranking: ImmutableList<ComicOverviewModel>,
  onSeeMoreClicked: () -> Unit,
  onComicClicked: (ComicOverviewModel) -> Unit,
  modifier: Modifier = Modifier
) {
  // take returns fewer items for a shorter ranking, so a 3-item ranking gives 3 rows.
  val topList = ranking.take(RANKING_OVERVIEW_ITEM_LIMIT_COUNT)
  Column(
    modifier = modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
  ) {
    // The rank comes from the position in the preview, so the first comic is shown as rank 1.
    topList.forEachIndexed { index, model ->
      ComicOverviewListItem(
        comicOverView = model,
        onComicClicked = { onComicClicked(model) },
        rank = index + 1
      )

      // Dividers go only between rows, so 5 rows get 4 dividers and nothing sits under the last
      // row.
      if (index < topList.lastIndex) {
        HorizontalDivider(thickness = 1.dp, color = CWTheme.colorScheme.borderDivider)
      }
    }

    // 6件以上の場合のみ「もっと見る」ボタンを表示
    if (ranking.size > RANKING_OVERVIEW_ITEM_LIMIT_COUNT) {
      ShadowedFullWidthButton(
        modifier = Modifier.padding(
          start = CWTheme.dim.space16dp,
          top = CWTheme.dim.space24dp,
          end = CWTheme.dim.space16dp,
          bottom = CWTheme.dim.space32dp
        ),
        onClick = onSeeMoreClicked
      ) { }
    }
  }
}
