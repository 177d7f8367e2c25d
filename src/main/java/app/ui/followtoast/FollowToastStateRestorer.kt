/*
 * Rebuilds a FollowToastState from a saved map, reading the two flags under the keys
 * FollowToastStateSaver writes.
 */
package app.ui.followtoast

import jp.co.galnorex.cwapp.android.components.toast.FollowToastState

object FollowToastStateRestorer : (Map<String, Any?>) -> FollowToastState {
    override fun invoke(values: Map<String, Any?>): FollowToastState =
        FollowToastState().apply {
            // A missing or non-Boolean entry makes this cast throw.
            isFollowButtonClicked = values["isFollowButtonClicked"] as Boolean
            isShowFollowToast = values["isShowFollowToast"] as Boolean
        }
}
