/*
 * Composable body of the genre ranking screen that picks what to draw from the store's current
 * status: a network error with retry on failure, the genre ranking on success, and a progress view
 * for any other status. On success it finds the category to preselect by name and wires
 * pull-to-refresh completion and item clicks to helpers in this package. It reads state and
 * dispatches actions, holding no state of its own apart from the remembered refresh callback.
 */
package app.ranking

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.cyvoria.PullRefreshEndAction
import jp.co.galnorex.cwapp.android.components.error.NetworkError
import jp.co.galnorex.cwapp.android.components.progress.ProgressView
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.ui.ranking.GenreRanking
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.ranking.RankingActionCreator
import jp.co.galnorex.cwapp.ranking.RankingState
import jp.co.galnorex.cwapp.ranking.RankingStore
import jp.co.galnorex.cwapp.redux.Status
import kotlinx.collections.immutable.toImmutableList

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun GenreRankingContent(
    pullRefreshState: PullToRefreshState,
    screenStateHolder: State<RankingState>,
    store: RankingStore,
    actionCreatorLazy: Lazy<RankingActionCreator>,
    categoryName: String?,
    refreshState: MutableState<Boolean>,
    navigator: MainNavigator,
    eventLoggerLazy: Lazy<FirebaseEventTracker>
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
    ) {
        when (screenStateHolder.value.status) {
            is Status.Failure -> {
                // Retry dispatches the same load action that GenreRankingLoader uses for the first
                // fetch.
                NetworkError(
                    onRetryClicked = { store.dispatch(actionCreatorLazy.value.load()) }
                )
            }

            is Status.Success -> {

                // The last category whose name matches is shown first.
                var indexOfCategoryShown = 0
                // With no match, including a null categoryName, the index stays 0; for example,
                // names [A, B, A] with categoryName A give index 2.
                screenStateHolder.value.rankingCategories.forEachIndexed { index, category ->
                    if (category.name == categoryName) {
                        indexOfCategoryShown = index
                    }
                }

                // An empty list leaves the column blank instead of showing GenreRanking with
                // nothing to select.
                if (screenStateHolder.value.rankingCategories.isEmpty()) {
                    return@Column
                }

                GenreRanking(
                    rankingCategories = screenStateHolder.value.rankingCategories.toImmutableList(),
                    selectedIndex = indexOfCategoryShown,
                    isActive = refreshState.value,
                    onRefreshFinished = remember(pullRefreshState) {
                        // Keyed on pullRefreshState, so the same callback survives recompositions
                        // and is rebuilt only when a different state object is passed.
                        PullRefreshEndAction(pullRefreshState, refreshState, 1)
                    },
                    onItemClicked = ContentClickHandler(navigator, eventLoggerLazy)
                )
            }

            else -> {
                ProgressView()
            }
        }
    }
}
