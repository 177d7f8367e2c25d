/*
 * Shows the genre ranking screen: the category list is loaded once on first display if the store
 * holds none, a screen-view event is logged on every resume, and the top bar is bound each
 * composition. The store state, the shared pull-to-refresh state and a reset flag are passed
 * together to GenreRankingContent. A pull gesture only sets that flag, so any reload happens
 * inside the content.
 */
package jp.co.galnorex.cwapp.android.ui.ranking

import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.ranking.GenreRankingContent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import jp.co.galnorex.cwapp.android.components.PullToRefreshComponent
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.components.mainscreen.topappbar.TopBarState
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.ranking.RankingActionCreator
import jp.co.galnorex.cwapp.ranking.RankingStore
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent

/**
 * ランキング画面
 */
@Composable
fun GenreRankingScreen(
    navigator: MainNavigator,
    mainScreenBinder: MainScreenBinder,
    categoryId: String?,
    store: RankingStore = koinViewModel(),
) {
    // inject returns a Lazy, so the tracker is resolved only when .value is read in the resume
    // handler.
    val eventTracker = KoinJavaComponent.inject<FirebaseEventTracker>(FirebaseEventTracker::class.java)
    // Also lazy; the same instance is passed on to the content as actionCreatorLazy.
    val actionCreator = KoinJavaComponent.inject<RankingActionCreator>(RankingActionCreator::class.java)
    // 親viewModel
    val state = store.observeState().collectAsState()

    // Becomes true on a pull; the content receives this holder itself, not a copy of its value.
    val rankingReset = remember { mutableStateOf(false) }

    // One state object is shared by the wrapper and the content so both see the same gesture.
    val refreshState = rememberPullToRefreshState()

    // 初回表示時にカテゴリ一覧を読み込む
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once per entry into composition, and skips loading when the
        // store already has categories.
        if (state.value.rankingCategories.isEmpty()) {
            store.dispatch(actionCreator.value.load())
        }
    }

    //region mainscreen-wrapper
    LifecycleEventEffect(
        event = Lifecycle.Event.ON_RESUME,
        onEvent = { eventTracker.value.globalRankingScreen() },
    )
    //endregion

    mainScreenBinder.topBarBind(TopBarState(title = { GenreRankingTopBar() }))

    PullToRefreshComponent(
        pullToRefreshState = refreshState,
        onRefresh = {
            rankingReset.value = true
        },
        content = {
            GenreRankingContent(
                pullRefreshState = refreshState,
                screenStateHolder = state,
                store = store,
                actionCreatorLazy = actionCreator,
                categoryName = categoryId,
                refreshState = rankingReset,
                navigator = navigator,
                eventLoggerLazy = eventTracker,
            )
        },
    )
}
