package jp.co.galnorex.cwapp.android.ui.list.episodes

import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.episodes.EpisodesStore
import jp.co.galnorex.cwapp.redux.ext.isBeforeInitialize

internal suspend fun LoadEpisodesIfUninitialized(
    episodesStore: EpisodesStore,
    comicCode: String,
    screenState: State<EpisodesState>,
    episodeListViewModel: Lazy<EpisodeListViewModelV3>,
) {
    // Loads only while status is before initialization; any later status dispatches nothing to the
    // store.
    if (isBeforeInitialize(screenState.value.status)) {
        episodesStore.dispatch(
            episodeListViewModel.value.load(
                comicCode,
            )
        )
    }
}
