/*
 * Ends a pull-to-refresh once the paged list reports a loaded status, clearing the local
 * refreshing flag before telling the indicator to stop.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel.announcement

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.android.ext.PagedListState
import jp.co.galnorex.cwapp.redux.ext.isLoaded

@OptIn(ExperimentalMaterial3Api::class)
suspend fun EndRefreshEffect(
    pullRefreshState: PullToRefreshState,
    screenState: State<PagedListState>,
    refreshingState: MutableState<Boolean>
) {
    // Any status other than loaded leaves both the flag and the indicator untouched.
    if (screenState.value.status.isLoaded()) {
        refreshingState.value = false
        pullRefreshState.endRefresh()
    }
}
