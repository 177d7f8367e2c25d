/*
 * Decides when a follow toast should show. A button click sets isFollowButtonClicked, a later
 * Success status turns the toast on and clears that flag, and hiddenToast turns the toast off
 * after FOLLOW_DISPLAY_TIME.
 */
package jp.co.galnorex.cwapp.android.components.toast

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import jp.co.galnorex.cwapp.redux.Status
import kotlinx.coroutines.delay

@Stable
class FollowToastState {
    var isShowFollowToast by mutableStateOf(false)
    var isFollowButtonClicked by mutableStateOf(false)

    fun onButtonClicked(enableClick: Boolean) {
        isFollowButtonClicked = enableClick
    }

    // ボタン押下後に処理が成功した場合のみToastを表示する
    fun showToastIfSuccess(currentStatus: Status) {
        // Any status other than Success leaves the flag set, so a later Success still shows the
        // toast.
        if (currentStatus is Status.Success && isFollowButtonClicked) {
            isShowFollowToast = true
            isFollowButtonClicked = false
        }
    }

    // FOLLOW_DISPLAY_TIME待ってからToastを非表示にする
    suspend fun hiddenToast() {
        // If the calling coroutine is cancelled during this delay, isShowFollowToast stays true.
        delay(FOLLOW_DISPLAY_TIME)
        isShowFollowToast = false
    }
}
