/*
 * Suspend effect that reacts to the current label status, reading labelState.value at each step.
 * Once the status is loaded it clears the refreshing flag and ends the pull-to-refresh indicator.
 * It then passes the status to the toast state and shows the network error snackbar when the
 * status calls for it. The three checks are independent, so a single run may do any combination of
 * them.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel

import android.content.Context
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.comiclabel.ComicLabelState
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.components.toast.FollowToastState
import jp.co.galnorex.cwapp.redux.ext.isLoaded
import jp.co.galnorex.cwapp.redux.ext.shouldShowSnackBar
import kotlinx.coroutines.CoroutineScope

internal class ComicLabelRefreshEffect(
    private val refreshState: PullToRefreshState,
    private val toastState: FollowToastState,
    private val screenBinder: MainScreenBinder,
    private val context: Context,
    private val labelState: State<ComicLabelState>,
    private val refreshingState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (labelState.value.status.isLoaded()) {
            refreshingState.value = false
            refreshState.endRefresh()
        }
        // Runs for every status, not only a loaded one; the decision to show a toast is left to
        // showToastIfSuccess.
        toastState.showToastIfSuccess(labelState.value.status)
        if (labelState.value.status.shouldShowSnackBar()) {
            // The message comes from the app's network error string resource, looked up through
            // the given Context.
            screenBinder.showSnackbar(context.getString(R.string.app_error_network_error))
        }
    }
}
