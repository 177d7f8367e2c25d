/*
 * Shows the caller's items and adds a footer that depends on the combined paging and refresh
 * state: a progress indicator while more pages remain, or a reload row after loading more fails.
 * Reaching the end of the list calls loadMore through PagedList.
 */
package jp.co.galnorex.cwapp.android.components.pagedlist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import jp.co.galnorex.cwapp.android.components.progress.ProgressView
import jp.co.galnorex.cwapp.android.ext.PagedListState
import jp.co.galnorex.cwapp.android.ext.compositePullRefresh
import jp.co.galnorex.cwapp.pagedsource.ext.PagedViewState

@Composable
fun PagedStateList(
    modifier: Modifier = Modifier,
    pagedListState: PagedListState,
    isLoading: Boolean,
    onClickReload: () -> Unit,
    loadMore: () -> Unit,
    listScope: LazyListScope.() -> Unit
) {
    // Keyed on both inputs, so a new state object or a changed loading flag rebuilds the derived
    // footer state.
    val pagedViewState by remember(pagedListState, isLoading) {
        derivedStateOf {
            pagedListState.viewState.compositePullRefresh(isLoading)
        }
    }

    PagedList(
        modifier = modifier,
        onListReachEnd = loadMore,
        content = {
            listScope()
            when(pagedViewState) {
                // The footer item is added after listScope, so it always sits below the caller's
                // rows; any other state adds no footer.
                PagedViewState.LIST_HAS_NEXT_PAGE -> item {
                    ProgressView(
                        modifier = modifier,
                    )
                }
                PagedViewState.FAILED_LOAD_MORE -> item {
                    PagedErrorView(
                        modifier = modifier,
                        onClickReload = onClickReload
                    )
                }
                else -> {}
            }
        }
    )
}
