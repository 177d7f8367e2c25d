/*
 * Renders the follow or unfollow button for a comic label inside a Compose row, followed by a
 * fixed gap, and turns a tap into a store action plus a toast signal. The follow status, label
 * state and permission state are read during composition or at click time, so each tap uses their
 * current values. Both click handlers need the loaded label detail. The action creator behind the
 * Lazy is resolved only when a click reaches the dispatch.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.google.accompanist.permissions.PermissionState

import jp.co.galnorex.cwapp.android.components.button.follow.FollowButton
import jp.co.galnorex.cwapp.android.components.button.follow.UnFollowButton
import jp.co.galnorex.cwapp.android.components.toast.FollowToastState
import jp.co.galnorex.cwapp.android.ext.shouldLaunchPermissionRequest
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.comiclabel.ComicLabelActionCreator
import jp.co.galnorex.cwapp.comiclabel.ComicLabelState
import jp.co.galnorex.cwapp.comiclabel.ComicLabelStore

internal class ComicLabelFollowButtonRow(
    private val followState: State<Boolean?>,
    private val comicLabelState: State<ComicLabelState>,
    private val labelStore: ComicLabelStore,
    private val followToastState: FollowToastState,
    private val viewModelLazy: Lazy<ComicLabelActionCreator>,
    private val permissionState: PermissionState,
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        // A null follow state draws nothing here, not even the trailing spacer; true shows the
        // unfollow button and false shows the follow button.
        followState.value?.let { isFollowed ->
            // フォロー・未フォローで表示が異なる
            if (isFollowed) {
                UnFollowButton(
                    onUnFollowClicked = {
                        // Nothing is sent before the label detail is loaded.
                        comicLabelState.value.detail?.let { detail ->
                            labelStore.dispatch(viewModelLazy.value.unFollow(detail))
                            // The toast gets true at once because this path never launches a
                            // permission request.
                            followToastState.onButtonClicked(true)
                        }
                    },
                )
            } else {
                FollowButton(
                    onFollowClicked = {
                        comicLabelState.value.detail?.let { detail ->
                            if (permissionState.status.shouldLaunchPermissionRequest()) {
                                permissionState.launchPermissionRequest()
                            }
                            // The follow action is dispatched whether or not a permission request
                            // was just launched, so the request never blocks following.
                            labelStore.dispatch(viewModelLazy.value.follow(detail))
                            // The toast waits while a permission request is pending.
                            followToastState.onButtonClicked(!permissionState.status.shouldLaunchPermissionRequest())
                        }
                    },
                )
            }
            // フォローボタンの右に余白を設ける
            Spacer(Modifier.width(CWTheme.dim.space12dp))
        }
    }
}
