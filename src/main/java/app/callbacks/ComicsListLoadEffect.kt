/*
 * Dispatches one list type's load action to the store, reading the Compose state value at the
 * moment execute is called.
 */
package app.callbacks

import androidx.compose.runtime.State

import jp.co.galnorex.cwapp.comiclist.ComicListActionCreator
import jp.co.galnorex.cwapp.comiclist.ComicListState
import jp.co.galnorex.cwapp.comiclist.ComicListStore
import jp.co.galnorex.cwapp.comiclist.ComicListType
import jp.co.galnorex.cwapp.redux.ext.isBeforeInitialize

class ComicsListLoadEffect(
    private val store: ComicListStore,
    private val type: ComicListType,
    private val state: State<ComicListState>,
    private val loader: Lazy<ComicListActionCreator>
) {
    // Starts the first load only while the list has not been initialized yet
    suspend fun execute() {
        if (state.value.status.isBeforeInitialize()) {
            // Reading loader.value creates the lazy action creator, so it is only built when a
            // load is actually dispatched.
            val action = loader.value.load(type)
            store.dispatch(action)
        }
    }
}
