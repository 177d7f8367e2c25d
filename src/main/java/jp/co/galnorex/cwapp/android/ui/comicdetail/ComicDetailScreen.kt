package jp.co.galnorex.cwapp.android.ui.comicdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

import unnamed.EpisodeHeadlineItem

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.PullToRefreshComponent
import jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode.rememberRentalEpisodeDialogState
import jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode.RentalEpisodeComponent
import jp.co.galnorex.cwapp.android.components.error.NetworkError
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.components.mainscreen.topappbar.TopBarState
import jp.co.galnorex.cwapp.android.components.progress.ProgressView
import jp.co.galnorex.cwapp.android.components.toast.FollowToast
import jp.co.galnorex.cwapp.android.components.toast.rememberFollowToastState
import jp.co.galnorex.cwapp.android.ext.rememberNotificationPermissionState
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.comicdetail.ComicDetailActionCreator
import jp.co.galnorex.cwapp.comicdetail.ComicDetailState
import jp.co.galnorex.cwapp.comicdetail.ComicDetailStore
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.model.GenreOrTagModel
import jp.co.galnorex.cwapp.model.comic.FirebaseComicModel
import jp.co.galnorex.cwapp.model.episode.EpisodeHeadLineModel
import jp.co.galnorex.cwapp.redux.ext.shouldShowError
import jp.co.galnorex.cwapp.redux.ext.isLoading

import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent

@Composable
fun ComicDetailLazyColumn(
    state: ComicDetailState,
    modifier: Modifier = Modifier,
    onClickEpisode: (EpisodeHeadLineModel) -> Unit,
    onClickHeader: () -> Unit,
    onClickFooter: () -> Unit,
) {
    // Keyed on state, so each new state object gets fresh derived values for the header, episodes
    // and footer.
    val comic by remember(state) { derivedStateOf { state.comic } }
    val comicEpisodes by remember(state) { derivedStateOf { state.comicEpisodes } }
    val followCount by remember(state) { derivedStateOf { state.followCount } }

    LazyColumn(
        modifier = modifier
            .background(CWTheme.colorScheme.backgroundPrimary)
            .fillMaxSize(),
    ) {
        item {
            ComicDetailHeader(
                comic = comic,
                onClickHeader = onClickHeader
            )
        }
        items(comicEpisodes) { episode ->
            EpisodeHeadlineItem(
                episode = episode,
                onClick = { onClickEpisode(episode) }
            )
        }
        item {
            ComicDetailFooter(
                followCount = followCount,
                modifier = modifier,
                onClickFooter = onClickFooter
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ComicDetailScreen(
    store: ComicDetailStore = koinViewModel(),
    mainScreenBinder: MainScreenBinder,
    navigator: MainNavigator,
    comicId: String,
) {
    val tracker: FirebaseEventTracker by KoinJavaComponent.inject(FirebaseEventTracker::class.java)
    val actionCreator: ComicDetailActionCreator by KoinJavaComponent.inject(ComicDetailActionCreator::class.java)
    val state by store.observeState().collectAsState()

    // The Unit key runs the load once per entry into composition. A later change of comicId does
    // not reload.
    LaunchedEffect(Unit) {
        actionCreator.load(store, comicId)
    }

    // Null until the comic is loaded.
    val isFollow by remember(state) { derivedStateOf { state.comic?.isFollow } }
    val context = LocalContext.current
    var isShowInfoComicSheet by remember { mutableStateOf(false) }
    // Saveable, so the once-only screen event survives recreation.
    var isScreenEventSent by rememberSaveable { mutableStateOf(false) }
    val followToastState = rememberFollowToastState().value
    // Set while a pull-to-refresh load runs, so the full-screen progress view stays hidden
    var isRefreshing by remember { mutableStateOf(false) }

    val refreshState = rememberPullToRefreshState()

    // Keyed on the flag, so hide() runs each time the toast turns on. The effect is cancelled if
    // the flag changes before it finishes.
    LaunchedEffect(followToastState.isShowFollowToast) {
        if (followToastState.isShowFollowToast) {
            followToastState.hide()
        }
    }

    // Restarts on every status change. Once a load ends, whether it succeeded or failed, this
    // stops the pull-to-refresh indicator and clears isRefreshing. The first screen event goes out
    // at that point, and the saveable flag keeps it from repeating after a configuration change.
    LaunchedEffect(state.status) {
        if (state.status.isLoading()) {
            return@LaunchedEffect
        }
        if (refreshState.isRefreshing) {
            refreshState.endRefresh()
        }
        isRefreshing = false
        if (!isScreenEventSent) {
            sendScreenEvent(state, tracker)
            isScreenEventSent = true
        }
    }

    // Only resends after the first event has gone out, so the resume that comes with first display
    // does not count the screen before its data has loaded.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        if (isScreenEventSent) {
            sendScreenEvent(state, tracker)
        }
    }

    val rentalEpisodeDialogState = rememberRentalEpisodeDialogState().value
    val notificationPermissionState = rememberNotificationPermissionState()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    mainScreenBinder.topBarBind(
        topBarState = TopBarState(
            topBar = { },
            rightActions = {
                ComicDetailActionRowContent(
                    isFollow,
                    context,
                    state,
                    store,
                    followToastState,
                    actionCreator,
                    notificationPermissionState,
                    tracker
                )
            }
        )
    )

    // On error the whole list is replaced, and retry repeats the same load.
    if (state.status.shouldShowError()) {
        NetworkError(
            onClickRefresh = { actionCreator.load(store, comicId) }
        )
    } else {
        PullToRefreshComponent(
            state = refreshState,
            onRefresh = {
                isRefreshing = true
                actionCreator.load(store, comicId)
            },
            content = {
                ComicDetailLazyColumn(
                    state = state,
                    onClickEpisode = { episode ->
                        rentalEpisodeDialogState.show(
                            bookCode = comicId,
                            episode = episode
                        )
                    },
                    onClickHeader = {
                        isShowInfoComicSheet = true
                    },
                    onClickFooter = {
                        navigator.viewEpisodeList(comicId)
                    }
                )
            }
        )
    }
    // The full-screen spinner is only for a first load. It stays hidden during pull-to-refresh,
    // after a follow tap, and whenever a comic is already on screen.
    if (state.status.isLoading() &&
        !followToastState.isFollowButtonClicked &&
        state.comic == null &&
        !isRefreshing) {
        ProgressView()
    }

    // The dialog is only drawn once the comic is loaded, because FirebaseComicModel is built from
    // it.
    if (rentalEpisodeDialogState.isShow.value) {
        val comic = state.comic
        if (comic != null) {
            RentalEpisodeComponent(
                state = rentalEpisodeDialogState,
                firebaseComicModel = FirebaseComicModel.from(comic),
                onDone = {
                    rentalEpisodeDialogState.dismiss()
                },
                onClickItem = { episodeModel ->
                    rentalEpisodeDialogState.dismiss()
                    navigator.viewEpisode(episodeModel)
                },
                onClickContactUs = {
                    navigator.presentWebView(
                        url = it,
                        isNeedHideNav = true
                    )
                    rentalEpisodeDialogState.dismiss()
                },
                onShowMessage = { message ->
                    mainScreenBinder.showSnackbar(context.getString(message))
                }
            )
        }
    }
    // The !! relies on the null check in this same condition.
    if (isShowInfoComicSheet && state.comic != null) {
        ComicInfoBottomSheet(
            comicModel = state.comic!!,
            sheetState = sheetState,
            onDismiss = { isShowInfoComicSheet = false },
            onTagClick = {
                navigator.viewTag(it)
            },
            onGenreClick = {
                navigator.viewGenre(it)
            },
            onGenre3Click = {
                navigator.viewGenre(it)
            },
            onClickLink = {
                navigator.presentWebView(
                    url = it,
                    isNeedHideNav = true
                )
            }
        )
    }
    // A null isFollow, meaning no comic is loaded yet, counts as not followed.
    FollowToast(
        R.string.comic_detail_add_follow_toast_desc,
        R.string.comic_detail_remove_follow_toast_desc,
        isShowFollowToast = followToastState.isShowFollowToast,
        isFollow = isFollow == true
    )
}

/**
 * Does nothing when no comic is loaded. Labels are joined with commas, for example "A,B".
 */
private fun sendScreenEvent(
    state: ComicDetailState,
    firebaseEventTracker: FirebaseEventTracker
) {
    state.comic?.apply {
        firebaseEventTracker.contentDetailScreen(
            comicCode = comicCode,
            title = title,
            department = departmentId,
            label = comicLabels.joinToString(",") { it.name },
            comicType = readingDirection.toFirebaseComicType(),
            genre = GenreOrTagModel.genre2CommaSeparated(genreOrTags),
            genre3 = GenreOrTagModel.genre3CommaSeparated(genreOrTags),
            tag = GenreOrTagModel.tagCommaSeparated(genreOrTags)
        )
    }
}
