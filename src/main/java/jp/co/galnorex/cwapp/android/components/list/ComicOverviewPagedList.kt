/*
 * Shows comics in a paged list by passing the paging state, the loading flag and the reload and
 * load-more callbacks through to PagedStateList. It adds one row per comic, with a divider after
 * each row. Rank numbers appear only when isShowRankingNumber is true. Clicking a row passes that
 * row's model to onItemClicked.
 */
package jp.co.galnorex.cwapp.android.components.list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.components.list.item.ComicOverviewListItem
import jp.co.galnorex.cwapp.android.components.pagedlist.PagedStateList
import jp.co.galnorex.cwapp.android.ext.PagedListState
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel

@Composable
fun ComicOverviewPagedList(
  comics: List<ComicOverviewModel>,
  modifier: Modifier = Modifier,
  onItemClicked: (ComicOverviewModel) -> Unit,
  isShowRankingNumber: Boolean,
  pagedListState: PagedListState,
  isLoading: Boolean,
  onClickReload: () -> Unit,
  loadMore: () -> Unit
) {
  PagedStateList(
    modifier = modifier.fillMaxWidth(),
    pagedListState = pagedListState,
    isLoading = isLoading,
    onClickReload = onClickReload,
    loadMore = loadMore
  ) {
    // The index counts across the whole comics list, so ranks keep going past earlier pages, for
    // example 21 for the first item after 20. When the flag is false, rank is null.
    itemsIndexed(comics) { index, item ->
      ComicOverviewListItem(
        comicOverView = item,
        onComicClicked = { onItemClicked(item) },
        rank = if (isShowRankingNumber) index + 1 else null
      )

      if (index < comics.size) {
        HorizontalDivider(thickness = 1.dp, color = CWTheme.colorScheme.borderDivider)
      }
    }
  }
}
