/*
 * Composes the announcement list screen for one comic label. Store state is collected with
 * lifecycle awareness and derived into a paged-list state. An initial load runs once, and
 * pull-to-refresh dispatches the same load. Effects keyed on the paged state and the status report
 * load-more errors and end the refresh indicator. refreshResult is the flag shared between the
 * pull handler and the refresh-ending effect. Each resume logs a news-detail event with the label
 * name.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel.announcement

import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import jp.co.galnorex.cwapp.android.components.PullToRefreshComponent
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.ext.pagedListState
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.comiclabelannouncement.ComicLabelAnnouncementActionCreator
import jp.co.galnorex.cwapp.comiclabelannouncement.ComicLabelAnnouncementStore
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent

@Composable
fun LabelAnnouncementScreen(
    modifier: Modifier = Modifier,
    store: ComicLabelAnnouncementStore = koinViewModel(),
    navigator: MainNavigator,
    comicLabelId: String, comicLabelName: String, mainScreenBinder: MainScreenBinder
) {
    // inject returns a Lazy, so each dependency is resolved only when first used. These Lazy
    // holders are not remembered and are recreated on every recomposition.
    val firebaseEventTracker = KoinJavaComponent.inject<FirebaseEventTracker>(FirebaseEventTracker::class.java)
    val actionCreator = KoinJavaComponent.inject<ComicLabelAnnouncementActionCreator>(ComicLabelAnnouncementActionCreator::class.java)
    val state = store.observeState().collectAsStateWithLifecycle()
    // Keyed on state.value, so a new derived state is built each time the collected state object
    // changes.
    val pagedListState = remember(state.value) { derivedStateOf { state.value.pagedListState() } }
    val context = LocalContext.current
    val refreshResult = remember { mutableStateOf(false) }
    val pullToRefreshState = rememberPullToRefreshState()

    // Keyed on Unit, so the initial load runs once when the screen enters composition and not on
    // recomposition.
    LaunchedEffect(Unit) {
        LabelAnnouncementLoader(store, comicLabelId, actionCreator).invoke()
    }

    // Runs again whenever the paged state changes, so the load-more error check sees each new page.
    LaunchedEffect(pagedListState.value) {
        LoadMoreErrorEffect(mainScreenBinder, context, pagedListState)
    }

    // Keyed on status, so the refresh indicator is rechecked whenever the loading status changes.
    LaunchedEffect(state.value.status) {
        EndRefreshEffect(pullToRefreshState, pagedListState, refreshResult)
    }

    // Fires on every ON_RESUME, including when the user returns from another screen.
    LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME, onEvent = LabelScreenEventAction(LabelScreenEventAction.ActionKind.NewsDetail, comicLabelName, firebaseEventTracker))

    // A pull raises the refreshing flag and reloads the first page; the status effect above clears it.
    PullToRefreshComponent(
        pullToRefreshState = pullToRefreshState,
        onRefresh = {
            refreshResult.value = true
            store.dispatch(actionCreator.value.load(comicLabelId))
        },
        content = { LabelAnnouncementContent(modifier, store, pagedListState, refreshResult, comicLabelId, actionCreator, state, navigator, context) }
    )
}
