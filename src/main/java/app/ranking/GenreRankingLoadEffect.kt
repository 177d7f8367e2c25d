/*
 * Suspend effect that dispatches a ranking load for the category while the observed list state has
 * not been initialized yet.
 */
package app.ranking

import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.model.RankingCategoryModel
import jp.co.galnorex.cwapp.ranking.list.RankingListStore
import jp.co.galnorex.cwapp.ranking.list.RankingListState
import jp.co.galnorex.cwapp.ranking.list.RankingListActionCreator
import jp.co.galnorex.cwapp.redux.ext.isBeforeInitialize
import kotlin.Lazy

suspend fun GenreRankingLoadEffect(
    store: RankingListStore,
    category: RankingCategoryModel,
    stateProvider: State<RankingListState>,
    loader: Lazy<RankingListActionCreator>
) {
    // The State value is read once per run. Once the status has left before-initialize, later runs
    // dispatch nothing, so repeated launches do not queue further loads.
    if (stateProvider.value.status.isBeforeInitialize()) {
        store.dispatch(loader.value.load(category))
    }
}
