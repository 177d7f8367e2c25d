/*
 * Renders the genre list screen body as a full-size column that shows exactly one of three views,
 * chosen from the store status and the refreshing flag: a network error with retry, the lazy genre
 * list, or a progress spinner. Because listState.value and refreshing.value are read inside the
 * composable, Compose recomposes and re-picks the view whenever either changes.
 */
package jp.co.galnorex.cwapp.android.ui.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.components.error.NetworkError
import jp.co.galnorex.cwapp.android.components.progress.ProgressView
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.genrelist.GenreListActionCreator
import jp.co.galnorex.cwapp.genrelist.GenreListState
import jp.co.galnorex.cwapp.genrelist.GenreListStore
import jp.co.galnorex.cwapp.redux.Status

class GenreListContent(
    private val modifier: Modifier,
    private val listState: State<GenreListState>,
    private val store: GenreListStore,
    private val actionCreatorLazy: Lazy<GenreListActionCreator>,
    private val refreshing: MutableState<Boolean>,
    private val navigator: MainNavigator
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(CWTheme.colorScheme.backgroundPrimary),
            verticalArrangement = Arrangement.Top
        ) {
            // Branch order matters: Failure is tested first, so a failed load shows the error even
            // while refreshing is true; after that, refreshing keeps the list on screen for any
            // non-Success, non-Failure status instead of falling through to ProgressView.
            when {
                // Retry dispatches the load action built by the lazily resolved action creator into
                // the held store.
                listState.value.status is Status.Failure -> NetworkError(
                    onRetryClicked = { store.dispatch(actionCreatorLazy.value.load()) }
                )
                listState.value.status is Status.Success || refreshing.value -> {
                    // The caller's modifier is applied again here on top of the Column's, so
                    // anything it carries affects both the column and the list, plus this padding.
                    LazyColumn(
                        modifier = modifier.padding(
                            horizontal = CWTheme.dim.space16dp,
                            vertical = CWTheme.dim.space24dp
                        )
                    ) {
                        genreOrTagList(
                            list = listState.value.genres,
                            navigator = navigator
                        )
                    }
                }
                else -> ProgressView()
            }
        }
    }
}
