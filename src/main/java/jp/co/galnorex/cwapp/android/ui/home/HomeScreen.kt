/*
 * Builds the home screen from the store's state. On the first composition it dispatches a load
 * unless data is already loaded, and on each resume it logs a screen event. The status then picks
 * an error view, a full-screen progress view or the pull-to-refresh list. A pull refresh sets a
 * local flag so the list stays up while the same load action runs again. A status effect clears
 * that flag and the refresh indicator once the load ends. The list hands the content builder one
 * derived state per section, each rebuilt whenever a new state arrives.
 */
package jp.co.galnorex.cwapp.android.ui.home

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import jp.co.galnorex.cwapp.android.components.PullToRefreshComponent
import jp.co.galnorex.cwapp.android.components.error.NetworkError
import jp.co.galnorex.cwapp.android.components.progress.ProgressView
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.home.HomeActionCreator
import jp.co.galnorex.cwapp.home.HomeState
import jp.co.galnorex.cwapp.home.HomeStore
import jp.co.galnorex.cwapp.redux.Status
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.inject

/**
 * ホーム画面のエントリーポイント。
 *
 * 状態の購読、初回ロード、画面表示の計測、プルリフレッシュ込みのコンテンツ描画を組み立てる。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("LongMethod")
@Composable
fun HomeScreen(store: HomeStore = koinViewModel(), navigator: MainNavigator) {
    // Resolved from Koin through a Lazy delegate, so the lookup happens on first use in the
    // effects and click handlers.
    val actionCreator: HomeActionCreator by inject(HomeActionCreator::class.java)
    // Collected as Compose state, so every new state from the store recomposes the screen, and a
    // changed status restarts the status effect below.
    val state by store.observeState().collectAsState()
    val tracker: FirebaseEventTracker by inject(FirebaseEventTracker::class.java)

    // プルリフレッシュによる再取得中かどうか。
    var isProgressShown by remember { mutableStateOf(false) }
    val pullToRefreshState = rememberPullToRefreshState()
    // Keyed on Unit, so this runs once each time the screen enters composition. When the store
    // already holds a Success status, for example on returning to this screen, the existing data
    // is shown without a new load.
    LaunchedEffect(Unit) {
        if (state.status !is Status.Success) {
            store.dispatch(actionCreator.load())
        }
    }

    // Runs on every resume, including returns from the background, so the screen event can be
    // logged many times while the screen stays composed.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        tracker.homeScreen()
    }

    // 取得が終わったらプルリフレッシュの表示を終える
    LaunchedEffect(state.status) {
        // Only the two finished states end the refresh. Any other status leaves the indicator
        // spinning and the flag set.
        if (state.status is Status.Success || state.status is Status.Failure) {
            pullToRefreshState.endRefresh()
            isProgressShown = false
        }
    }

    // Failure takes priority even during a pull refresh, replacing the list. Reload dispatches
    // the load, as the first load does.
    if (state.status is Status.Failure) {
        NetworkError(
            onRetryClicked = {
                store.dispatch(actionCreator.load())
            },
        )
    } else if (state.status !is Status.Success && !isProgressShown) {
        // Shown only for a load not started by pull refresh. On the first load the flag is false,
        // so the whole screen shows progress. After a pull the flag is true, so the else branch
        // keeps the list on screen.
        ProgressView()
    } else {
        // リフレッシュ中は取得中でも一覧を表示し続ける
        PullToRefreshComponent(
            pullToRefreshState = pullToRefreshState,
            onRefresh = {
                isProgressShown = true
                store.dispatch(actionCreator.load())
            },
        ) {
            HomeLazyColumn(
                state = state,
                modifier = Modifier.fillMaxSize(),
                navigator = navigator,
            )
        }
    }
}

/**
 * Turns one home state into per-section derived states and passes them to the content builder of a
 * lazy list, along with the navigator, the context and a lazily resolved tracker.
 */
@Composable
fun HomeLazyColumn(state: HomeState, modifier: Modifier = Modifier, navigator: MainNavigator) {
    // Remembered so the same Lazy holder is passed on every recomposition instead of a new one
    // each time.
    val firebaseEventTracker = remember { inject<FirebaseEventTracker>(FirebaseEventTracker::class.java) }
    // Keyed by state, so each new state instance rebuilds these values. Without the key, the
    // sections would keep reading the first state they captured.
    val advertisedValue = remember(state) { derivedStateOf(HomeSectionDataProvider(state, 0)) }
    val announceValue = remember(state) { derivedStateOf(HomeSectionDataProvider(state, 1)) }
    val attentionValue = remember(state) { derivedStateOf(HomeSectionDataProvider(state, 2)) }
    val bannersValue = remember(state) { derivedStateOf(HomeSectionDataProvider(state, 3)) }
    val comicLabelsValue = remember(state) { derivedStateOf(HomeSectionDataProvider(state, 4)) }
    val dailyRewardValue = remember(state) { derivedStateOf(HomeSectionDataProvider(state, 5)) }
    val firstTimeFreeValue = remember(state) { derivedStateOf(HomeSectionDataProvider(state, 6)) }
    val newArrivalsValue = remember(state) { derivedStateOf(HomeSectionDataProvider(state, 7)) }
    // Unlike the other sections, this one derives its value through the provider's selectComicList
    // method rather than through the provider itself.
    val pickupComicsValue = remember(state) { derivedStateOf(HomeSectionDataProvider(state, 8)::selectComicList) }
    val rankingCategoriesValue = remember(state) { derivedStateOf(HomeSectionDataProvider(state, 9)) }
    val recommendedValue = remember(state) { derivedStateOf(HomeSectionDataProvider(state, 10)) }

    // Read here because the click handlers of the sections are not composable and cannot read
    // CompositionLocals themselves.
    val context = LocalContext.current
    // The sections receive State holders rather than plain values, so reading them is left to the
    // content builder.
    LazyColumn(
        modifier = modifier,
        content = HomeLazyColumnContent(
            announcementState = announceValue,
            navigator = navigator,
            context = context,
            lazyLoader = firebaseEventTracker,
            topBannersState = bannersValue,
            newArrivalsState = newArrivalsValue,
            firstTimeFreeState = firstTimeFreeValue,
            dailyRewardState = dailyRewardValue,
            advertisedState = advertisedValue,
            genreRankingState = rankingCategoriesValue,
            recommendedState = recommendedValue,
            attentionState = attentionValue,
            pickupComicsState = pickupComicsValue,
            comicLabelsState = comicLabelsValue,
        ),
    )
}
