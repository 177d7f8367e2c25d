package jp.co.galnorex.cwapp.android.ui.ranking

import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
    val eventTracker by KoinJavaComponent.inject<FirebaseEventTracker>(FirebaseEventTracker::class.java)
    val actionCreator by KoinJavaComponent.inject<RankingActionCreator>(RankingActionCreator::class.java)
    // 親viewModel
    val state by store.observeState().collectAsState()

    // A pull sets this to true, and only onRefreshFinished sets it back to false. A pull made
    // while it is still true writes the same value and changes nothing.
    var rankingReset by remember { mutableStateOf(false) }

    val refreshState = rememberPullToRefreshState()

    // 初回表示時にカテゴリ一覧を読み込む
    LaunchedEffect(Unit) {
        // Categories already held by the store are kept, so showing the screen again does not
        // reload them.
        if (state.categories.isEmpty()) {
            actionCreator.load(store)
        }
    }

    //region mainscreen-wrapper
    LifecycleEventEffect(
        event = Lifecycle.Event.ON_RESUME,
        onEvent = { eventTracker.screenNavigationAction().send() },
    )
    //endregion

    mainScreenBinder.topBarBind(TopBarState(title = { GenreRankingTopBar() }))

    PullToRefreshComponent(
        pullToRefreshState = refreshState,
        refresh = {
            rankingReset = true
        },
        content = {
            GenreRankingContent(
                state = refreshState,
                parentState = state,
                rankingStore = store,
                actionCreator = actionCreator,
                categoryId = categoryId,
                rankingReset = rankingReset,
                onRefreshFinished = { rankingReset = false },
                navigator = navigator,
                eventTracker = eventTracker,
            )
        },
    )
}
