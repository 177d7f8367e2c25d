/*
 * Shows stock comics as a paged list. Loading state and the reload and load-more callbacks are
 * passed on to PagedStateList, and its lazy content is filled with one ComicStockListItem per
 * model in pagingStocks, each followed by a thin divider. Clicking an item reports that model to
 * onItemClicked.
 */
package jp.co.galnorex.cwapp.android.components.list

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.components.list.item.ComicStockListItem
import jp.co.galnorex.cwapp.android.components.pagedlist.PagedStateList
import jp.co.galnorex.cwapp.android.ext.PagedListState
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.comic.ComicStockModel

@Composable
fun ComicStockPagedList(
    pagingStocks: List<ComicStockModel>,
    onItemClicked: (model: ComicStockModel) -> (Unit),
    modifier: Modifier = Modifier,
    pagedListState: PagedListState,
    isLoading: Boolean,
    onClickReload: () -> Unit,
    loadMore: () -> Unit,
) {
    // fillMaxSize is added after the caller's modifier, so the list always takes all the space its
    // parent allows, on top of whatever the caller set.
    PagedStateList(
        modifier = modifier.fillMaxSize(),
        pagedListState = pagedListState,
        isLoading = isLoading,
        onClickReload = onClickReload,
        loadMore = loadMore,
    ) {
        // No key is passed, so lazy items are identified by position. Each item gets its index idx
        // and its model from pagingStocks in list order.
        itemsIndexed(pagingStocks) { idx, model ->
            ComicStockListItem(
                comicStock = model,
                onComicClicked = {
                    onItemClicked.invoke(model)
                },
            )
            if (idx < pagingStocks.size) {
                HorizontalDivider(
                    thickness = 1.dp,
                    color = CWTheme.colorScheme.borderDivider,
                )
            }
        }
    }
}
