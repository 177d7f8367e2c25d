/*
 * Hides the follow toast: each call suspends on the shared follow toast state's hide.
 */
package jp.co.galnorex.cwapp.android.ui.comicdetail

import jp.co.galnorex.cwapp.android.components.toast.FollowToastState

internal class FollowToastHideEffect(private val followToastState: FollowToastState
) {
    suspend operator fun invoke() {
        followToastState.hiddenToast()
    }
}
