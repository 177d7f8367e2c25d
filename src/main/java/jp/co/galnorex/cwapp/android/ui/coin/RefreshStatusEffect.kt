/*
 * Reacts to the coin history status after a refresh: it ends the pull-to-refresh indicator once
 * loaded and shows a network error snackbar when the status calls for one.
 */
package jp.co.galnorex.cwapp.android.ui.coin

import android.content.Context
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.coinhistory.CoinHistoryState
import jp.co.galnorex.cwapp.redux.ext.isLoaded
import jp.co.galnorex.cwapp.redux.ext.shouldShowSnackBar

class RefreshStatusEffect(
    private val refreshState: PullToRefreshState,
    private val binder: MainScreenBinder,
    private val context: Context,
    private val statusState: State<CoinHistoryState>,
    private val refreshingState: MutableState<Boolean>,
) {

    fun run() {
        if (statusState.value.status.isLoaded()) {
            refreshingState.value = false
            refreshState.endRefresh()
        }
        // This is checked apart from the loaded check, so one run can both end the refresh and
        // show the snackbar.
        if (statusState.value.status.shouldShowSnackBar()) {
            val string = context.getString(R.string.coin_history_network_error)
            binder.showSnackbar(string)
        }
    }
}
