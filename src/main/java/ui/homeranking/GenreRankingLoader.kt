/*
 * Starts loading one ranking category's list, but only while the store's state still reports that
 * it has not been initialized. Once the status has moved on, running this again dispatches
 * nothing.
 */
package ui.homeranking

import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.homerankinglist.HomeRankingListActionCreator
import jp.co.galnorex.cwapp.homerankinglist.HomeRankingListState
import jp.co.galnorex.cwapp.homerankinglist.HomeRankingListStore
import jp.co.galnorex.cwapp.model.RankingCategoryModel
import jp.co.galnorex.cwapp.redux.ext.isBeforeInitialize
import kotlinx.coroutines.CoroutineScope

internal class GenreRankingLoader(
    private val store: HomeRankingListStore,
    private val model: RankingCategoryModel,
    private val state: State<HomeRankingListState>,
    private val lazyLoader: Lazy<HomeRankingListActionCreator>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        if (state.value.status.isBeforeInitialize()) {
            // The action creator is resolved here, so it is created only when a load is actually
            // dispatched.
            store.dispatch(lazyLoader.value.load(model))
        }
    }
}
