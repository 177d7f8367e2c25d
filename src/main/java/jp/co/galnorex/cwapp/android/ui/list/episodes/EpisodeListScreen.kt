package jp.co.galnorex.cwapp.android.ui.list.episodes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import jp.co.galnorex.cwapp.android.components.PullToRefreshComponent
import jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode.RentalEpisodeComponent
import jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode.rememberRentalEpisodeDialogState
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.components.mainscreen.topappbar.TopBarState
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.episodes.EpisodesActionCreator
import jp.co.galnorex.cwapp.episodes.EpisodesStore
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.model.comic.ComicDetailModel
import jp.co.galnorex.cwapp.model.comic.FirebaseComicModel
import jp.co.galnorex.cwapp.redux.Status
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent

/**
 * 話一覧画面
 *
 * @param navigator ナビゲーター
 */
@Composable
fun EpisodeListScreen(
    navigator: MainNavigator,
    mainScreenBinder: MainScreenBinder,
    modifier: Modifier = Modifier,
    comic: ComicDetailModel,
    comicId: String,
    initialTab: Int,
    comicTitle: String,
    store: EpisodesStore = koinViewModel(),
) {
    // Both are resolved from Koin on first access rather than passed in.
    val eventTracker: FirebaseEventTracker by KoinJavaComponent.inject(FirebaseEventTracker::class.java)
    val actionCreator: EpisodesActionCreator by KoinJavaComponent.inject(EpisodesActionCreator::class.java)

    val state by store.observeState().collectAsState()
    // Only the current dialog state object is kept here; whether it is shown is read from isShow
    // below.
    val rentalEpisodeDialogState = rememberRentalEpisodeDialogState().value
    val context = LocalContext.current

    // プルリフレッシュの状態
    var isRefreshing by remember { mutableStateOf(false) }
    val pullToRefreshState = rememberPullToRefreshState()

    // ページャーの状態（ページ数は話一覧のページ数）
    val pagerState =
        rememberPagerState {
            // The page count is read lazily from state, so the pager has zero pages until episodes
            // load and follows later changes to episodePages.
            state.episodePages.size
        }
    val coroutineScope = rememberCoroutineScope()
    var isHeaderExpanded by remember { mutableStateOf(false) } // true: 展開, false: 折りたたみ

    // 初期イベントのトリガー
    LaunchedEffect(Unit) {
        // まだロードされていない場合のみ話一覧をロード
        if (state.episodePages.isEmpty()) {
            // The store may already hold pages when the screen is composed again, so the list is
            // loaded only when it is empty and not on every entry.
            actionCreator.loadEpisodes(comicId)
        }
    }

    // リフレッシュ状態の制御
    LaunchedEffect(state.status) {
        // Runs on every status change, but ends the refresh only while a pull gesture is active
        // and loading has finished, whether it succeeded or failed.
        if (pullToRefreshState.isRefreshing && state.status != Status.LOADING) {
            pullToRefreshState.endRefresh()
            // Kept in step with the pull state so the content stops showing the refresh indicator.
            isRefreshing = false
        }
    }

    // Screen_viewイベントの送信
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        // Sent on every ON_RESUME, so returning to this screen from the background or another
        // screen logs a new screen view.
        eventTracker.sendEpisodesScreenView(comic)
    }

    // Top bar
    mainScreenBinder.topBarBind(
        state =
            TopBarState(
                title = { TopBarTitle(comicTitle) },
            ),
    )

    PullToRefreshComponent(
        state = pullToRefreshState,
        onRefresh = {
            RefreshEpisodesAction(store, comicId, coroutineScope, { isRefreshing = it }, actionCreator, pagerState)
        },
    ) {
        // コンテンツ（ヘッダーとタブ）
        EpisodeListScreenContent(
            modifier = modifier,
            state = state,
            store = store,
            comicId = comicId,
            actionCreator = actionCreator,
            initialTab = initialTab,
            pagerState = pagerState,
            coroutineScope = coroutineScope,
            isHeaderExpanded = isHeaderExpanded,
            onHeaderToggle = { isHeaderExpanded = it },
            isRefreshing = isRefreshing,
            rentalEpisodeDialogState = rentalEpisodeDialogState,
            comic = comic,
            comicTitle = comicTitle,
            navigator = navigator,
        )
    }

    // The rental dialog is composed only while isShow is true, and hide() removes it again.
    if (rentalEpisodeDialogState.isShow.value) {
        RentalEpisodeComponent(
            state = rentalEpisodeDialogState,
            episodeModel = FirebaseComicModel.from(comic),
            onDismissRequest = { rentalEpisodeDialogState.hide() },
            onPlotComicNavigation = {
                rentalEpisodeDialogState.hide()
                navigator.navigateToPlotComic()
            },
            onPurchaseNavigation = {
                navigator.navigateToCoinPurchase()
                rentalEpisodeDialogState.hide()
            },
            onError = {
                mainScreenBinder.showNetworkErrorSnackbar(context)
            },
        )
    }
}

@MultiDevicePreviews
@Composable
fun EpisodeListScreenPreview() {
    // 個別コンポーネントを組み立てて Preview
    Column(verticalArrangement = Arrangement.Top) {
        // 上部ヘッダのプレビュー
        EpisodeListHeaderPreview()

        // ページ本文（タブ＋ページネーション）のプレビュー
        EpisodeListPagePreview()
    }
}
