/*
 * Handles a follow tap in the viewer: kind 0 follows the comic, and any other value follows its
 * label. Each branch returns early while the viewer state is loading, or when the comic or label
 * detail is absent. Otherwise it launches the request held in permissionState if its status says
 * one should be launched. It then dispatches the follow action from the lazily obtained view model
 * and tells the toast state about the click. Only the comic branch also sends an Adjust follow
 * event with the comic code.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import androidx.compose.runtime.State
import com.google.accompanist.permissions.PermissionState
import jp.co.galnorex.cwapp.android.adjust.AdjustEventTracker
import jp.co.galnorex.cwapp.android.components.toast.FollowToastState
import jp.co.galnorex.cwapp.android.ext.shouldLaunchPermissionRequest
import jp.co.galnorex.cwapp.redux.ext.isLoading
import jp.co.galnorex.cwapp.viewer.ViewerState
import jp.co.galnorex.cwapp.viewer.ViewerStore
import jp.co.galnorex.cwapp.viewer.ViewerViewModel
import kotlin.Lazy

class FollowComicOrLabelAction(
    private val viewerState: State<ViewerState>,
    private val permissionState: PermissionState,
    private val viewerStore: ViewerStore,
    private val followToastState: FollowToastState,
    private val viewModelLazy: Lazy<ViewerViewModel>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                if (viewerState.value.status.isLoading) return
                val comic = viewerState.value.comic ?: return
                if (permissionState.status.shouldLaunchPermissionRequest()) {
                    permissionState.launchPermissionRequest()
                }
                viewerStore.dispatch(viewModelLazy.value.followComic(comic.comicId, viewerState.value))
                // The flag passed is true when, at this point, the permission status no longer
                // calls for a request, so the toast can react to whether permission is still
                // missing.
                followToastState.onButtonClicked(!permissionState.status.shouldLaunchPermissionRequest())
                AdjustEventTracker.contentFollowOn(comic.code)
                return
            }
            else -> {
                if (viewerState.value.status.isLoading) return
                val comicLabelDetail = viewerState.value.comicLabelDetail ?: return
                if (permissionState.status.shouldLaunchPermissionRequest()) {
                    permissionState.launchPermissionRequest()
                }
                viewerStore.dispatch(viewModelLazy.value.followLabel(comicLabelDetail))
                followToastState.onButtonClicked(!permissionState.status.shouldLaunchPermissionRequest())
                return
            }
        }
    }
}
