/*
 * Click handler that unfollows either the viewer's comic or its label. Each branch builds an
 * action with the lazily created action creator, dispatches it to the store, and then signals the
 * follow toast with true.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import jp.co.galnorex.cwapp.viewer.ViewerState
import jp.co.galnorex.cwapp.viewer.ViewerActionCreator
import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.android.components.toast.FollowToastState
import jp.co.galnorex.cwapp.redux.ext.isLoading
import jp.co.galnorex.cwapp.viewer.ViewerStore

/** 読み込み中でなければ作品(caseIndex 0)またはレーベルのフォローを解除し、トーストを通知する。 */
internal class ViewerUnfollowLambda(
    val screenState: State<ViewerState>,
    val viewerStore: ViewerStore,
    val toastState: FollowToastState,
    val followModelLazy: Lazy<ViewerActionCreator>,
    val caseIndex: Int,
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                // The state is read each time the handler runs rather than captured, so the
                // loading check sees the current status.
                val state = screenState.value
                // Taps while the status is loading do nothing, so no further unfollow is
                // dispatched until loading ends.
                if (!state.status.isLoading()) {
                    // Without a comic or comic ID, nothing is dispatched and no toast is shown.
                    state.comic?.comicId?.let { comicId ->
                        viewerStore.dispatch(followModelLazy.value.unFollowComic(comicId, state))
                        toastState.onButtonClicked(true)
                    }
                }
            }

            else -> {
                val state = screenState.value
                if (!state.status.isLoading()) {
                    // The label branch passes the whole label detail rather than an ID, and does
                    // nothing when the detail is null.
                    state.comicLabelDetail?.let { labelDetail ->
                        viewerStore.dispatch(followModelLazy.value.unFollowLabel(labelDetail))
                        toastState.onButtonClicked(true)
                    }
                }
            }
        }
    }
}
