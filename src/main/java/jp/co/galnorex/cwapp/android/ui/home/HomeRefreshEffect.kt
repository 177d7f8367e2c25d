/*
 * Ends the pull-to-refresh indicator once the home status reports loaded, clearing the local
 * refreshing flag first. Until loading finishes, each call changes nothing.
 */
package jp.co.galnorex.cwapp.android.ui.home

import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.home.HomeState
import jp.co.galnorex.cwapp.redux.ext.isLoaded

class HomeRefreshEffect(
    private val pullRefreshState: PullToRefreshState,
    private val homeState: State<HomeState>,
    private val refreshingState: MutableState<Boolean>,
) {

    suspend fun invoke() {
        if (homeState.value.status.isLoaded()) {
            refreshingState.value = false
            pullRefreshState.endRefresh()
        }
    }
}
