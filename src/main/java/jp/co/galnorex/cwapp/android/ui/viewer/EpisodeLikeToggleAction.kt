/*
 * Likes or unlikes the episode shown in the viewer: kind 0 likes, any other value unlikes. Each
 * branch reads the latest viewer state and does nothing while it is loading or when there is no
 * current episode or episode id. Otherwise it dispatches the action built by the lazily obtained
 * action creator.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.redux.ext.isLoading
import jp.co.galnorex.cwapp.viewer.ViewerState
import jp.co.galnorex.cwapp.viewer.ViewerStore
import jp.co.galnorex.cwapp.viewer.ViewerActionCreator
import kotlin.Lazy

class EpisodeLikeToggleAction(
    private val viewerState: State<ViewerState>,
    private val viewerStore: ViewerStore,
    private val viewModelLazy: Lazy<ViewerActionCreator>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                if (viewerState.value.status.isLoading()) return
                val currentEpisode = viewerState.value.currentEpisode ?: return
                val episodeId = currentEpisode.episodeId ?: return
                // The lazy creator is only read after every guard has passed, so a tap that is
                // ignored never forces it.
                viewerStore.dispatch(viewModelLazy.value.likeEpisode(episodeId, viewerState.value))
                return
            }
            else -> {
                if (viewerState.value.status.isLoading()) return
                val currentEpisode = viewerState.value.currentEpisode ?: return
                val episodeId = currentEpisode.episodeId ?: return
                viewerStore.dispatch(viewModelLazy.value.unLikeEpisode(episodeId, viewerState.value))
                return
            }
        }
    }
}
