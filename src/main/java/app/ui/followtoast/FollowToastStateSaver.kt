/*
 * Flattens a FollowToastState into a map of its two flags for Compose saved state; the keys must
 * match those FollowToastStateRestorer reads back.
 */
package app.ui.followtoast

import androidx.compose.runtime.saveable.SaverScope
import jp.co.galnorex.cwapp.android.components.toast.FollowToastState

object FollowToastStateSaver : (SaverScope, FollowToastState) -> Map<String, Any?> {
    override fun invoke(
        scope: SaverScope,
        state: FollowToastState,
    ) = mapOf(
        "isFollowButtonClicked" to state.isFollowButtonClicked,
        "isShowFollowToast" to state.isShowFollowToast,
    )
}
