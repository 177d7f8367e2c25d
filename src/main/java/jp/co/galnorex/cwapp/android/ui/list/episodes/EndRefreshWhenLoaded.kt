/*
 * Ends a pull-to-refresh once the episodes state reports loaded, clearing the shared refreshing
 * flag before telling the indicator to stop.
 */
package jp.co.galnorex.cwapp.android.ui.list.episodes

import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.episodes.EpisodesState
import jp.co.galnorex.cwapp.redux.ext.isLoaded

internal suspend fun EndRefreshWhenLoaded(
    pullRefreshState: PullToRefreshState,
    screenState: State<EpisodesState>,
    isRefreshing: MutableState<Boolean>,
) {
    // On any other status nothing changes, so the indicator keeps showing until a later call sees
    // loaded.
    if (screenState.value.status.isLoaded()) {
        isRefreshing.value = false
        pullRefreshState.endRefresh()
    }
}
