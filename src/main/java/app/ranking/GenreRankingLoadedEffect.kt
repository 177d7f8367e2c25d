/*
 * Calls onProgressEnd on each run where the observed ranking list status reports loaded, and does
 * nothing otherwise.
 */
package app.ranking

import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.ranking.list.RankingListState
import jp.co.galnorex.cwapp.redux.ext.isLoaded

suspend fun GenreRankingLoadedEffect(
    onProgressEnd: () -> Unit,
    stateProvider: State<RankingListState>
) {
    if (stateProvider.value.status.isLoaded()) {
        onProgressEnd()
    }
}
