/*
 * Runs the viewer's one-off reactions whenever the status changes: it passes the status to both
 * follow-toast states, shows a network error snackbar, sends a screen event once and shows a
 * reward snackbar. Values are read inside the coroutine, so they are current when the effect runs.
 * Two caller-owned flags control the last two steps: rewardShownState blocks repeat screen events,
 * and rewardAnimationState requests the reward snackbar.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.components.toast.FollowToastState
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.redux.Status
import jp.co.galnorex.cwapp.redux.ext.shouldShowSnackBar
import jp.co.galnorex.cwapp.util.VideoRewardUtils
import jp.co.galnorex.cwapp.viewer.ViewerState

@Composable
internal fun ViewerStatusEffect(
    followToastState: FollowToastState,
    secondFollowToastState: FollowToastState,
    mainScreenBinder: MainScreenBinder,
    context: Context,
    rewardShownState: MutableState<Boolean>,
    rewardAnimationState: MutableState<Boolean>,
    viewStatusState: State<ViewerState>,
    trackerLazy: Lazy<FirebaseEventTracker>,
    animationOffset: Dp,
) {
    LaunchedEffect(viewStatusState.value.status) {
        followToastState.showToastIfSuccess(viewStatusState.value.status)
        secondFollowToastState.showToastIfSuccess(viewStatusState.value.status)

        if (viewStatusState.value.status.shouldShowSnackBar()) {
            mainScreenBinder.showSnackbar(context.getString(R.string.app_error_network_error))
        }

        if (viewStatusState.value.status == Status.Success && rewardShownState.value.not()) {
            // The flag is set before the event is sent, so any later Success status skips the
            // event.
            rewardShownState.value = true
            sendScreenEvent(viewStatusState.value, trackerLazy.value)
        }

        if (rewardAnimationState.value && viewStatusState.value.status == Status.Success) {
            // When the utility allows it, the animated snackbar is shown and
            // videoRewardAnimationRun is called; otherwise the plain snackbar is shown.
            if (VideoRewardUtils.shouldShowRewardAnimation()) {
                mainScreenBinder.showCustomSnackBar {
                    EarnedRewardSnackBarWithAnimationContent(animationOffset)()
                }
                VideoRewardUtils.videoRewardAnimationRun()
            } else {
                mainScreenBinder.showCustomSnackBar {
                    EarnedRewardSnackBarContent(animationOffset)()
                }
            }
            // Clearing the request stops the reward snackbar from showing again on the next
            // Success.
            rewardAnimationState.value = false
        }
    }
}
