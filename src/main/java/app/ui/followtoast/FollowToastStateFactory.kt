/*
 * Each invocation creates a new observable Compose state holding a default FollowToastState.
 */
package app.ui.followtoast

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import jp.co.galnorex.cwapp.android.components.toast.FollowToastState

object FollowToastStateFactory : () -> MutableState<FollowToastState> {
    override fun invoke(): MutableState<FollowToastState> = mutableStateOf(FollowToastState())
}
