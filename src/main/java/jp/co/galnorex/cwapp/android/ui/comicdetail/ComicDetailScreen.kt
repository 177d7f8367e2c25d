/*
 * Builds the comic detail screen, turning a store's state into a scrolling list whose taps open a
 * rental dialog, an info sheet or the episode list. ComicDetailScreen collects the store's state
 * and dispatches a load for comicId. Effects keyed on the status end refreshes, show the follow
 * toast and error snackbars, and send an analytics screen event. The top bar actions, effects and
 * overlays all read one state holder, so each sees the latest result the store emits.
 * sendScreenEvent maps the loaded comic to tracker parameters and does nothing while no comic is
 * loaded.
 */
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

import app.navigation.MainNavigationHandler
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

/**
 * Holds no state of its own: every tap is passed to the caller's callbacks, so navigation and
 * dialogs stay in ComicDetailScreen.
 */
@Composable
fun ComicDetailLazyColumn(
    state: ComicDetailState,
    modifier: Modifier = Modifier,
    onClickEpisode: (EpisodeHeadLineModel) -> Unit,
    onClickHeader: () -> Unit,
    onClickFooter: () -> Unit,
) {
    // Each remember is keyed on state, so every new state object rebuilds these derived values
    // instead of reading an old snapshot.
    val comic by remember(state) { derivedStateOf { state.comic } }
    val comicEpisodes by remember(state) { derivedStateOf { state.episodes } }
    val episodeTotalCount by remember(state) { derivedStateOf { state.episodeTotalCount } }

    LazyColumn(
        modifier = modifier
            .background(CWTheme.colorScheme.backgroundPrimary)
            .fillMaxSize(),
    ) {
        // The header and the footer are added only once the comic and its episode count are loaded.
        comic?.let {
            item {
                ContentHeader(
                    comicDetailModel = it,
                    onSeeComicDetailInfoClicked = onClickHeader
                )
            }
        }
        // Episodes are keyed by episodeId, which keeps item identity across reloads; LazyColumn
        // requires these keys to be unique within the list.
        items(comicEpisodes, key = { it.episodeId }) { episode ->
            EpisodeHeadlineItem(
                episode = episode,
                onClick = { onClickEpisode(episode) }
            )
        }
        // The divider is added unconditionally, so it appears even before the comic loads or when
        // there are no episodes.
        item(content = HorizontalDividerItem)
        episodeTotalCount?.let {
            item {
                // The footer gets the same modifier the caller passed for the column, so caller
                // modifiers apply to both.
                ComicDetailFooter(
                    modifier = modifier,
                    onClickFooter = onClickFooter,
                    episodeTotalCount = it
                )
            }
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
    // inject returns lazy handles; each is resolved from Koin only where .value is read.
    val tracker = KoinJavaComponent.inject<FirebaseEventTracker>(FirebaseEventTracker::class.java)
    val actionCreator = KoinJavaComponent.inject<ComicDetailActionCreator>(ComicDetailActionCreator::class.java)
    // stateHolder is kept as a State object so effects and the action row can read the current
    // value later, not a value captured at composition time.
    val stateHolder = store.observeState().collectAsState()
    val state by stateHolder

    // Keyed on Unit, so the load is dispatched once when the screen enters composition, not on
    // each recomposition.
    LaunchedEffect(Unit) {
        ComicDetailLoadEffect(store, comicId, actionCreator)()
    }

    // Kept as a State rather than a delegated value so ComicDetailActionRowContent and FollowToast
    // read it when they recompose.
    val isFollow = remember(state) { derivedStateOf { state.isFollowing } }
    val context = LocalContext.current
    var isShowInfoComicSheet by remember { mutableStateOf(false) }
    // rememberSaveable keeps this flag across configuration changes, which lets the resume handler
    // tell whether the first screen event was already sent.
    val isScreenEventSent = rememberSaveable { mutableStateOf(false) }
    val followToastState = rememberFollowToastState().value
    // Set while a pull-to-refresh load runs, so the full-screen progress view stays hidden
    val isRefreshing = remember { mutableStateOf(false) }

    val refreshState = rememberPullToRefreshState()

    // Keyed on the flag, so hiddenToast() runs each time the toast turns on. The effect is
    // cancelled if the flag changes before it finishes.
    LaunchedEffect(followToastState.isShowFollowToast) {
        if (followToastState.isShowFollowToast) {
            FollowToastHideEffect(followToastState)()
        }
    }

    // Restarts on every status change: ends a pull-to-refresh once loaded, shows the follow toast
    // after a follow tap succeeds, the snackbar on errors, and the screen event on the first
    // success (the saveable flag keeps it from repeating after a configuration change).
    LaunchedEffect(state.status) {
        ComicDetailStatusEffect(
            refreshState,
            followToastState,
            mainScreenBinder,
            context,
            isScreenEventSent,
            stateHolder,
            isRefreshing,
            tracker
        )()
    }

    // On every resume after the first event was sent, the event is sent again with the current
    // state, so coming back to the screen logs another view. The flag is still false on the first
    // resume, before loading finishes.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        if (isScreenEventSent.value) {
            sendScreenEvent(state, tracker.value)
        }
    }

    val rentalEpisodeDialogState = rememberRentalEpisodeDialogState().value
    val notificationPermissionState = rememberNotificationPermissionState()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    mainScreenBinder.topBarBind(
        TopBarState(
            title = { },
            actions = {
                ComicDetailActionRowContent(
                    isFollow,
                    context,
                    stateHolder,
                    store,
                    followToastState,
                    actionCreator.value,
                    notificationPermissionState,
                    tracker
                )
            }
        )
    )

    // While the status is an error, the list is replaced by a retry view that dispatches the same
    // load action as the initial load and pull-to-refresh.
    if (state.status.shouldShowError()) {
        NetworkError(
            onRetryClicked = { store.dispatch(actionCreator.value.load(comicId)) }
        )
    } else {
        PullToRefreshComponent(
            pullToRefreshState = refreshState,
            onRefresh = {
                isRefreshing.value = true
                store.dispatch(actionCreator.value.load(comicId))
            },
            content = {
                ComicDetailLazyColumn(
                    state = state,
                    onClickEpisode = { episode ->
                        state.comic?.let {
                            // The rental dialog opens only once the comic is loaded; episode taps
                            // before that do nothing.
                            rentalEpisodeDialogState.showDialog(
                                comicId = comicId,
                                comicCode = it.comicCode,
                                comicTitle = it.title,
                                episodeId = episode.episodeId
                            )
                        }
                    },
                    onClickHeader = {
                        isShowInfoComicSheet = true
                    },
                    onClickFooter = {
                        state.comic?.let {
                            // An unknown total count is passed as 0.
                            navigator.navigateToEpisodeList(it, it.title, comicId, state.episodeTotalCount ?: 0)
                        }
                    }
                )
            }
        )
    }
    // First load: loading, no comic, not refreshing, so the progress view shows. During a
    // pull-to-refresh isRefreshing is true, after a follow tap isFollowButtonClicked is true, and
    // a reload with a comic already present has comic non-null; each of these hides it.
    if (state.status.isLoading() &&
        !followToastState.isFollowButtonClicked &&
        state.comic == null &&
        !isRefreshing.value) {
        ProgressView()
    }

    // The dialog is composed only while its flag is on and a comic is present; if the flag is on
    // without a comic, nothing is drawn.
    if (rentalEpisodeDialogState.isShow.value) {
        val comic = state.comic
        if (comic != null) {
            // Kind 0 opens the viewer, kind 1 the coin shop for too few coins.
            RentalEpisodeComponent(
                rentalEpisodeDialogState = rentalEpisodeDialogState,
                comicModel = FirebaseComicModel.from(comic),
                onCancelClicked = RentalEpisodeCancelLambda(rentalEpisodeDialogState, 0),
                onNavigate = RentalEpisodeNavigationLambda(rentalEpisodeDialogState, navigator, 0),
                onCoinChargeClicked = RentalEpisodeNavigationLambda(rentalEpisodeDialogState, navigator, 1),
                onShowLoadError = NetworkErrorSnackbarLambda(mainScreenBinder, context, 0)
            )
        }
    }
    // comic is read again with !! below; the non-null check in this condition is what allows that.
    if (isShowInfoComicSheet && state.comic != null) {
        ComicInfoBottomSheet(
            comicDetail = state.comic!!,
            bottomSheetState = sheetState,
            onDismissRequest = { isShowInfoComicSheet = false },
            onTagClicked = TagClickHandler(navigator),
            onGenre2Clicked = GenreClickHandler(navigator),
            onGenre3Clicked = Genre3ClickHandler(navigator),
            onLabelClicked = MainNavigationHandler(navigator, 3)
        )
    }
    // FollowToast is always composed and its visibility is driven by the flag. Comparing with true
    // means any value other than true picks the removed-follow message.
    FollowToast(
        R.string.comic_detail_add_follow_toast_desc,
        R.string.comic_detail_remove_follow_toast_desc,
        visible = followToastState.isShowFollowToast,
        isFollowed = isFollow.value == true
    )
}

/**
 * Does nothing while state.comic is null. Labels are joined by comma, and genre2, genre3 and tags
 * are each comma-separated from the same genreOrTags list.
 */
internal fun sendScreenEvent(
    state: ComicDetailState,
    firebaseEventTracker: FirebaseEventTracker
) {
    state.comic?.apply {
        firebaseEventTracker.contentDetailScreen(
            contentId = comicCode,
            contentTitle = title,
            departmentId = departmentId,
            labelName = comicLabels.joinToString(",") { it.name },
            comicType = readingDirection.toFirebaseComicType(),
            genre2 = GenreOrTagModel.genre2CommaSeparated(genreOrTags),
            genre3 = GenreOrTagModel.genre3CommaSeparated(genreOrTags),
            tags = GenreOrTagModel.tagCommaSeparated(genreOrTags)
        )
    }
}
