/*
 * Starts a genre list reload from a refresh gesture, setting the shared refreshing flag before it
 * dispatches the load action.
 */
package jp.co.galnorex.cwapp.android.ui.list

import androidx.compose.runtime.MutableState
import jp.co.galnorex.cwapp.genrelist.GenreListActionCreator
import jp.co.galnorex.cwapp.genrelist.GenreListStore

/**
 * Pull-to-refresh of the genre list: marks the refresh as running, so the list stays shown, and
 * loads the sections again. PullToRefreshEffect clears the flag once the load has finished.
 */
internal fun fetchGenreListWithEffect(
    store: GenreListStore,
    actionCreator: Lazy<GenreListActionCreator>,
    refreshing: MutableState<Boolean>,
) {
    // The flag is set before the dispatch, so it is already true when the store handles the load.
    // The Lazy action creator is first resolved on the first refresh.
    refreshing.value = true
    store.dispatch(actionCreator.value.load())
}
