/*
 * Renders the followed-comics screen from a FollowStore: load actions from FollowActionCreator are
 * dispatched to the store, and its FollowState is read back as Compose state. A load runs on first
 * entry unless a successful result is already held and not marked updated, and runs again when the
 * pull-to-refresh flag turns true. Once the status stops loading, onRefreshFinished lets the
 * parent stop its indicator. A view state derived from FollowState picks what is drawn: a progress
 * view, a retry screen, an empty view, or the paged comic list, whose callbacks request further
 * pages.
 */
package jp.co.galnorex.cwapp.android.ui.cyvoria.follow

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.empty.EmptyContent
import jp.co.galnorex.cwapp.android.components.error.NetworkError
import jp.co.galnorex.cwapp.android.components.list.ComicStockPagedList
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.components.progress.ProgressView
import jp.co.galnorex.cwapp.android.ext.PagedListState
import jp.co.galnorex.cwapp.android.ext.compositePullRefresh
import jp.co.galnorex.cwapp.android.ext.pagedListState
import jp.co.galnorex.cwapp.android.ext.rememberNotificationPermissionState
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.cyvoria.follow.FollowActionCreator
import jp.co.galnorex.cwapp.cyvoria.follow.FollowState
import jp.co.galnorex.cwapp.cyvoria.follow.FollowStore
import jp.co.galnorex.cwapp.pagedsource.ext.PagedViewState
import jp.co.galnorex.cwapp.redux.Status
import jp.co.galnorex.cwapp.redux.ext.isLoading
import jp.co.galnorex.cwapp.redux.ext.isNotError
import zalvatia.FollowedComicContentClickHandler
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent

@OptIn(ExperimentalPermissionsApi::class)
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun ZalvaTiaScreen(
    store: FollowStore = koinViewModel(),
    navigator: MainNavigator,
    mainScreenBinder: MainScreenBinder,
    refreshing: Boolean,
    onRefreshFinished: () -> Unit,
) {
    // The tracker stays a Lazy and is handed as such to the click handler, so Koin resolves it
    // only when that handler reads it.
    val tracker: Lazy<FirebaseEventTracker> = KoinJavaComponent.inject(FirebaseEventTracker::class.java)
    val state: FollowState by store.observeState().collectAsState()
    // Delegated with by, so the action creator is looked up from Koin on first access inside an
    // effect or callback, not during composition.
    val actionCreator: FollowActionCreator by KoinJavaComponent.inject(FollowActionCreator::class.java)
    // Keyed on state, so the paged view state is rebuilt on every new state.
    val pagedListState: PagedListState by remember(state) {
        derivedStateOf { state.pagedListState() }
    }
    val context: Context = LocalContext.current
    val scrollState = rememberScrollState()

    // 初回マウント時に API 実行. ただし state.status == Success で更新が無い場合は何もしない.
    LaunchedEffect(key1 = Unit) {
        // The Unit key runs this once each time the screen enters composition. A store that
        // already holds a Success result is reused without refetching, unless a follow or
        // unfollow elsewhere (FollowComicEffect) has marked it updated.
        if (state.status != Status.Success || state.hasUpdate) {
            store.dispatch(actionCreator.load())
        }
    }

    // Keyed on pagedListState, so the snackbar fires once each time a load-more fails, not
    // on every recomposition while it stays failed.
    LaunchedEffect(key1 = pagedListState) {
        when (pagedListState.viewState) {
            PagedViewState.FAILED_LOAD_MORE -> {
                mainScreenBinder.showSnackbar(context.getString(R.string.snackbar_error_common))
            }
            else -> Unit
        }
    }

    // APIが完了したらPull to Refresh用のローディングアニメを停止する
    LaunchedEffect(key1 = state.status) {
        // Any status that is not loading, success or error, ends the refresh; keyed on status,
        // this also fires on first composition when the store is already idle.
        if (!state.status.isLoading()) {
            onRefreshFinished()
        }
    }

    // Pull to Refresh の isRefreshing が true に変更されたら API を実行する
    LaunchedEffect(key1 = refreshing) {
        // Only a change to true starts a load; the change back to false after onRefreshFinished
        // reruns the effect but does nothing.
        if (refreshing) {
            store.dispatch(actionCreator.load())
        }
    }

    // フォロー済作品が1巻以上かつ正常状態の場合のみ、通知の許可ダイアログを表示する
    if (state.pagedList.isNotEmpty() && state.status.isNotError()) {
        val notificationPermissionState = rememberNotificationPermissionState()
        // Keyed on Unit inside the condition, so the check runs once each time this branch enters
        // composition; if the list empties and fills again, it repeats.
        LaunchedEffect(key1 = Unit) {
            if (!notificationPermissionState.status.isGranted) {
                notificationPermissionState.launchPermissionRequest()
            }
        }
    }

    // The list's view state goes through compositePullRefresh together with refreshing, and the
    // result alone selects the branch below.
    val pagedViewState = pagedListState.viewState.compositePullRefresh(refreshing)

    when (pagedViewState) {
        PagedViewState.LOADING_FIRST_PAGE -> {
            ProgressView()
        }
        PagedViewState.FAILED_FIRST_LOAD -> {
            NetworkError(
                onRetryClicked = {
                    store.dispatch(actionCreator.load())
                }
            )
        }
        // The status is forwarded so that a reload started while the list is empty shows a spinner
        // with the empty message.
        PagedViewState.EMPTY -> {
            FollowComicEmpty(
                status = state.status,
                state = scrollState,
            )
        }
        else -> {
            // Every other view state, including a failed load-more, keeps the list on screen while
            // the snackbar effect reports the failure. Reload and load-more both request from the
            // current list size: with 20 stocks held, the request uses offset 20, so the next page
            // continues after the last item.
            ComicStockPagedList(
                pagingStocks = state.pagedList,
                onItemClicked = FollowedComicContentClickHandler(navigator, tracker),
                pagedListState = pagedListState,
                isLoading = refreshing,
                onClickReload = {
                    store.dispatch(actionCreator.loadMore(offset = state.pagedList.size))
                },
                loadMore = {
                    store.dispatch(actionCreator.loadMore(offset = state.pagedList.size))
                },
            )
        }
    }
}

/**
 * Shows the empty message in a full-size, vertically scrollable container and adds a top-centred
 * progress view while status is loading.
 */
@Composable
fun FollowComicEmpty(
    status: Status,
    modifier: Modifier = Modifier,
    state: ScrollState,
) {
    // The scroll state comes from the caller's rememberScrollState, so scroll position survives
    // recomposition of this branch.
    EmptyContent(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(state = state),
        titleRes = R.string.my_comic_follow_nothing_text1,
        descriptionRes = R.string.my_comic_follow_nothing_text2,
    )
    // Drawn after EmptyContent, the progress view is laid over the same area, padded 24dp
    // vertically from the top.
    if (status.isLoading()) {
        ProgressView(
            modifier = modifier.padding(vertical = CWTheme.dim.space24dp),
            alignment = Alignment.TopCenter,
        )
    }
}
