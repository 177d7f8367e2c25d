package app.ranking

import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.ranking.RankingActionCreator
import jp.co.galnorex.cwapp.ranking.RankingState
import jp.co.galnorex.cwapp.ranking.RankingStore
import jp.co.galnorex.cwapp.redux.ext.isBeforeInitialize

class GenreRankingLoader(
    private val store: RankingStore,
    private val screenState: State<RankingState>,
    private val actionCreatorLazy: Lazy<RankingActionCreator>
) {
    // Dispatches the initial load only while the screen has not been initialized yet.
    fun loadIfNeeded() {
        if (screenState.value.status.isBeforeInitialize()) {
            // The action creator is resolved only when a load is actually dispatched, not when the
            // loader is built.
            store.dispatch(actionCreatorLazy.value.load())
        }
    }
}
