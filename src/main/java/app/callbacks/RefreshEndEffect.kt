/*
 * Ends a pull-to-refresh once the comic list status reports loaded, by clearing the shared
 * refreshing flag and closing the indicator. While loading is still underway, both are left
 * unchanged.
 */
package app.callbacks

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import jp.co.galnorex.cwapp.comiclist.ComicListState
import jp.co.galnorex.cwapp.redux.ext.isLoaded

@OptIn(ExperimentalMaterial3Api::class)
class RefreshEndEffect(
    private val refreshState: PullToRefreshState,
    private val listState: State<ComicListState>,
    private val isRefreshing: MutableState<Boolean>
) {
    suspend fun execute() {
        if (listState.value.status.isLoaded()) {
            isRefreshing.value = false
            refreshState.endRefresh()
        }
    }
}
