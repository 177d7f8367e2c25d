/*
 * Dispatches a ranking load for the category only when shouldLoadFirstGenre is true.
 */
package app.ranking

import jp.co.galnorex.cwapp.model.RankingCategoryModel
import jp.co.galnorex.cwapp.ranking.list.RankingListStore
import jp.co.galnorex.cwapp.ranking.list.RankingListActionCreator
import kotlin.Lazy

suspend fun GenreRankingInitialLoadEffect(
    shouldLoadFirstGenre: Boolean,
    store: RankingListStore,
    category: RankingCategoryModel,
    loader: Lazy<RankingListActionCreator>
) {
    // The Lazy value is read only inside this branch, so a false flag never creates the action
    // creator.
    if (shouldLoadFirstGenre) {
        store.dispatch(loader.value.load(category))
    }
}
