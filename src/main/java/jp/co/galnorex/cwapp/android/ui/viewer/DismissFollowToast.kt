/*
 * Hides the follow toast through the state's hiddenToast, called from a coroutine.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import jp.co.galnorex.cwapp.android.components.toast.FollowToastState

private suspend fun DismissFollowToast(toastState: FollowToastState) {
    toastState.hiddenToast()
}
