package jp.co.galnorex.cwapp.android.ui.list.episodes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import jp.co.galnorex.cwapp.android.components.PullToRefreshComponent
import jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode.RentalEpisodeComponent
import jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode.rememberRentalEpisodeDialogState
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.components.mainscreen.topappbar.TopBarState
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.ui.comicdetail.NetworkErrorSnackbarLambda
import jp.co.galnorex.cwapp.android.ui.comicdetail.RentalEpisodeCancelLambda
import jp.co.galnorex.cwapp.android.ui.comicdetail.RentalEpisodeNavigationLambda
import jp.co.galnorex.cwapp.episodes.EpisodesActionCreator
import jp.co.galnorex.cwapp.episodes.EpisodesStore
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.model.comic.ComicDetailModel
import jp.co.galnorex.cwapp.model.comic.FirebaseComicModel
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
    val eventTracker = KoinJavaComponent.inject<FirebaseEventTracker>(FirebaseEventTracker::class.java)
    val actionCreator = KoinJavaComponent.inject<EpisodesActionCreator>(EpisodesActionCreator::class.java)

    val stateHolder = store.observeState().collectAsState()
    val state by stateHolder
    // Only the current dialog state object is kept here; whether it is shown is read from isShow
    // below.
    val rentalEpisodeDialogState = rememberRentalEpisodeDialogState().value
    val context = LocalContext.current

    // プルリフレッシュの状態
    val isRefreshing = remember { mutableStateOf(false) }
    val pullToRefreshState = rememberPullToRefreshState()

    // ページャーの状態（ページ数は話一覧のページ数）
    val pagerState =
        rememberPagerState {
            // The page count is read lazily from state, so the pager has zero pages until episodes
            // load and follows later changes to pages.
            state.pages.size
        }
    val coroutineScope = rememberCoroutineScope()
    // Set when the sort order changes, so each page's list goes back to its top
    val shouldScrollListToTop = remember { mutableStateOf(false) }

    // 初期イベントのトリガー
    LaunchedEffect(Unit) {
        // The store may already hold pages when the screen is composed again, so the pages are
        // loaded only before the store's first load, not on every entry.
        LoadEpisodesIfUninitialized(store, comicId, stateHolder, actionCreator)
    }

    // リフレッシュ状態の制御
    LaunchedEffect(state.status) {
        // Runs on every status change; ends the refresh once loading has finished, whether it
        // succeeded or failed.
        EndRefreshWhenLoaded(pullToRefreshState, stateHolder, isRefreshing)
    }

    // Screen_viewイベントの送信
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        // Sent on every ON_RESUME, so returning to this screen from the background or another
        // screen logs a new screen view.
        TrackEpisodesScreenView(comic, eventTracker)()
    }

    // Top bar
    mainScreenBinder.topBarBind(
        TopBarState(
            title = { Text(text = comicTitle, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        ),
    )

    PullToRefreshComponent(
        pullToRefreshState = pullToRefreshState,
        onRefresh = {
            // The pages reload with refresh while isRefreshing is set.
            isRefreshing.value = true
            store.dispatch(actionCreator.value.load(comicId))
        },
    ) {
        // コンテンツ（ヘッダーとタブ）
        EpisodeListScreenContent(
            modifier,
            stateHolder,
            store,
            comicId,
            actionCreator,
            initialTab,
            pagerState,
            coroutineScope,
            shouldScrollListToTop,
            isRefreshing,
            rentalEpisodeDialogState,
            comic,
            comicTitle,
            navigator,
        )()
    }

    // The rental dialog is composed only while isShow is true; kind 0 opens the viewer, kind 1 the
    // coin shop for too few coins.
    if (rentalEpisodeDialogState.isShow.value) {
        RentalEpisodeComponent(
            rentalEpisodeDialogState = rentalEpisodeDialogState,
            comicModel = FirebaseComicModel.from(comic),
            onCancelClicked = RentalEpisodeCancelLambda(rentalEpisodeDialogState, 0),
            onNavigate = RentalEpisodeNavigationLambda(rentalEpisodeDialogState, navigator, 0),
            onCoinChargeClicked = RentalEpisodeNavigationLambda(rentalEpisodeDialogState, navigator, 1),
            onShowLoadError = NetworkErrorSnackbarLambda(mainScreenBinder, context, 0),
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
