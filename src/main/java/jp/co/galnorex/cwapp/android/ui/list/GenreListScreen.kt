/*
 * Shows the genre list screen with pull-to-refresh. State comes from a Koin-provided
 * GenreListStore and is collected into Compose state. The same state, the shared refreshing flag
 * and the lazily injected action creator are passed to the load, refresh and content helpers. A
 * one-time effect starts loading, and a second effect re-runs on every status change to settle the
 * pull-to-refresh indicator. A screen-view event is logged on each resume.
 */
package jp.co.galnorex.cwapp.android.ui.list

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.PullToRefreshComponent
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.components.mainscreen.topappbar.TopBarState
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.genrelist.GenreListActionCreator
import jp.co.galnorex.cwapp.genrelist.GenreListStore
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GenreListScreen(
    modifier: Modifier = Modifier,
    navigator: MainNavigator,
    store: GenreListStore = koinViewModel(),
    mainScreenBinder: MainScreenBinder
) {
    // The by delegate resolves the tracker lazily, on its first use inside the resume callback.
    val firebaseEventTracker by KoinJavaComponent.inject<FirebaseEventTracker>(FirebaseEventTracker::class.java)
    // Kept as an undelegated Lazy and handed on as such, so each helper decides when to resolve
    // it.
    val actionCreator = KoinJavaComponent.inject<GenreListActionCreator>(GenreListActionCreator::class.java)
    // The State object itself, not its value, is passed on, so the helpers always read the latest
    // state.
    val genreListState = store.observeState().collectAsState()
    // Shared by the refresh effect, the pull-to-refresh callback and the content, so they all
    // see the same pull-to-refresh in progress.
    val refreshing = remember { mutableStateOf(false) }
    val pullToRefreshState: PullToRefreshState = rememberPullToRefreshState()

    // Fires on every resume, including a return from another screen, not only on first display.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        firebaseEventTracker.searchShowmoreGenresScreen()
    }

    // The Unit key runs this once per entry into composition; the built effect is invoked with the
    // effect's coroutine scope.
    LaunchedEffect(Unit) {
        GenreListLoadEffect(store, actionCreator)(this)
    }
    // Keyed on status, so it restarts and receives a fresh scope every time the load status
    // changes.
    LaunchedEffect(genreListState.value.status) {
        PullToRefreshEffect(pullToRefreshState, genreListState, refreshing)(this)
    }

    // Runs on every recomposition, re-binding the genre title to the shared top bar.
    mainScreenBinder.topBarBind(
        TopBarState(
            title = {
                Text(text = stringResource(R.string.navigation_top_header_title_genre))
            }
        )
    )

    PullToRefreshComponent(
        pullToRefreshState = pullToRefreshState,
        onRefresh = {
            fetchGenreListWithEffect(
                store,
                actionCreator,
                refreshing
            )
        }
    ) {
        // The helper returns a composable function, which is invoked immediately inside the
        // refresh container.
        GenreListContent(
            modifier = modifier,
            listState = genreListState,
            store = store,
            actionCreatorLazy = actionCreator,
            refreshing = refreshing,
            navigator = navigator
        )()
    }
}
