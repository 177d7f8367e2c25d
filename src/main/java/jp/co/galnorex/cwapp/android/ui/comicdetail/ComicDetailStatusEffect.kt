/*
 * Reacts to the current comic detail status each time it is invoked. Once the status is loaded, it
 * ends pull-to-refresh. It then lets the follow toast state decide whether to show its toast, and
 * shows a network error snackbar when the status calls for one. On success it sends the Firebase
 * and Adjust screen events. The caller-owned screenEventSent flag keeps its value across
 * invocations.
 */
package jp.co.galnorex.cwapp.android.ui.comicdetail

import android.content.Context

import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.adjust.AdjustEventTracker
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.components.toast.FollowToastState
import jp.co.galnorex.cwapp.comicdetail.ComicDetailState
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.redux.Status
import jp.co.galnorex.cwapp.redux.ext.isLoaded
import jp.co.galnorex.cwapp.redux.ext.shouldShowSnackBar

import kotlin.Lazy

internal class ComicDetailStatusEffect(
    private val pullToRefreshState: PullToRefreshState,
    private val followToastState: FollowToastState,
    private val mainScreenBinder: MainScreenBinder,
    private val context: Context,
    private val screenEventSent: MutableState<Boolean>,
    private val state: State<ComicDetailState>,
    private val isRefreshing: MutableState<Boolean>,
    private val tracker: Lazy<FirebaseEventTracker>
) {
    suspend operator fun invoke() {
        // The refresh flag and the indicator are reset together so they do not disagree.
        if (state.value.status.isLoaded()) {
            isRefreshing.value = false
            pullToRefreshState.endRefresh()
        }

        followToastState.showToastIfSuccess(state.value.status)

        if (state.value.status.shouldShowSnackBar()) {
            mainScreenBinder.showSnackbar(context.getString(R.string.app_error_network_error))
        }

        // The screen event is sent only once, on the first successful load
        if (state.value.status == Status.Success) {
            if (!screenEventSent.value) {
                // The flag is set before the events are sent, and any later Success status skips
                // this block.
                screenEventSent.value = true
                sendScreenEvent(state.value, tracker.value)
                AdjustEventTracker.comicDetailViewContent(state.value)
            }
        }
    }
}
