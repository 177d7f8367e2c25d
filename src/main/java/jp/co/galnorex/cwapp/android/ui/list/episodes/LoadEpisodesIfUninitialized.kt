/*
 * Starts the first episode load for a comic by dispatching the load action only while the status
 * is still before initialization; once the status has moved past that, further calls dispatch
 * nothing.
 */
package jp.co.galnorex.cwapp.android.ui.list.episodes

import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.episodes.EpisodesActionCreator
import jp.co.galnorex.cwapp.episodes.EpisodesState
import jp.co.galnorex.cwapp.episodes.EpisodesStore
import jp.co.galnorex.cwapp.redux.ext.isBeforeInitialize

internal suspend fun LoadEpisodesIfUninitialized(
    episodesStore: EpisodesStore,
    comicCode: String,
    screenState: State<EpisodesState>,
    episodeListViewModel: Lazy<EpisodesActionCreator>,
) {
    if (screenState.value.status.isBeforeInitialize()) {
        episodesStore.dispatch(
            episodeListViewModel.value.load(
                comicCode,
            )
        )
    }
}
