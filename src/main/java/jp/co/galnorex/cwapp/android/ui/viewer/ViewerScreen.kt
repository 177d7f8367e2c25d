/*
 * Drives the comic viewer screen. It collects ViewerStore state and derives reading positions from
 * a pager (horizontal directions) or a lazy list (vertical). User actions become dispatched
 * ViewerActionCreator actions or navigator calls. totalPage is shared by several lambdas and
 * effects: it holds a kept reading position, or UNLOADED_PAGE_INDEX when a freshly loaded episode
 * should open at its start page. The screen shows a no-plan dialog, a network error, or a Scaffold
 * with bars and ViewerContent; file-level helpers map taps to page moves, pick after-reading ad
 * views and send the screen analytics event.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import android.annotation.SuppressLint
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import coil.ComponentRegistry
import coil.ImageLoader
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode.RentalEpisodeDialogState
import jp.co.galnorex.cwapp.android.components.error.NetworkError
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.components.toast.rememberFollowToastState
import jp.co.galnorex.cwapp.android.ext.rememberNotificationPermissionState
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.ui.viewer.horizontal.HorizontalBottomBar
import jp.co.galnorex.cwapp.android.ui.viewer.vertical.VerticalBottomBar
import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.inappreview.InAppReviewFacade
import jp.co.galnorex.cwapp.model.AfterReadingAdModel
import jp.co.galnorex.cwapp.model.GenreOrTagModel
import jp.co.galnorex.cwapp.model.ReadingDirectionModel
import jp.co.galnorex.cwapp.model.episode.EpisodeHeadLineModel
import jp.co.galnorex.cwapp.redux.Status
import jp.co.galnorex.cwapp.redux.ext.shouldShowError
import jp.co.galnorex.cwapp.viewer.ViewerActionCreator
import jp.co.galnorex.cwapp.viewer.ViewerState
import jp.co.galnorex.cwapp.viewer.ViewerStore
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent

/**
 * Sentinel for totalPage meaning no position is kept. onPageChange sets it, so the currentEpisode
 * effect scrolls to the start page, and the reading-direction effect returns early while it is
 * set.
 */
private const val UNLOADED_PAGE_INDEX = -1

/**
 * comicId goes into every episode load and several actions. sourceEpisodeId decides which episode
 * resumes from its dog-ear and which episodes are skipped by markAsRead. isPagingEnabled only
 * seeds autoScrollFlag.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
fun ViewerScreen(
    comicId: String,
    sourceEpisodeId: String,
    isPagingEnabled: Boolean,
    modifier: Modifier = Modifier,
    navigator: MainNavigator,
    mainScreenBinder: MainScreenBinder,
    store: ViewerStore = koinViewModel(),
) {
    // The `by` delegation on the Lazy returned by inject resolves the dependency on first read,
    // not when the line runs; it is handed on through lazyOf to the helper effects.
    val firebaseEventTracker: FirebaseEventTracker by KoinJavaComponent.inject(FirebaseEventTracker::class.java)
    val viewerActionCreator: ViewerActionCreator by KoinJavaComponent.inject(ViewerActionCreator::class.java)
    val inAppReviewFacade: InAppReviewFacade by KoinJavaComponent.inject(InAppReviewFacade::class.java)
    // Lambdas below read viewerState.value when they run, not when they were created, so they
    // always act on the latest store state.
    val viewerState = store.observeState().collectAsState()
    val scrollState = rememberLazyListState()
    // Whether the screen event has been sent for the loaded episode
    val screenEventSent = rememberSaveable { mutableStateOf(false) }
    // Set elsewhere (passed to ViewerStatusEffect as screenEventSent); read here so a resume only
    // resends once a first send has happened.
    var isScreenEventSent by screenEventSent
    // Sends the screen event again when the screen comes back to the foreground
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        if (isScreenEventSent) {
            sendScreenEvent(viewerState.value, firebaseEventTracker)
        }
    }
    // Checks whether to show the in-app review when leaving the screen
    DisposableEffect(Unit) {
        onDispose {
            // Any missing piece (episode, comic or manuscript) skips the review check; the last
            // argument is true when the episode has no next episode.
            val currentEpisode = viewerState.value.currentEpisode ?: return@onDispose
            val comic = viewerState.value.comic ?: return@onDispose
            val manuscript = viewerState.value.manuscript ?: return@onDispose
            inAppReviewFacade.checkShowInAppReview(
                comic,
                currentEpisode,
                manuscript,
                viewerState.value.nextEpisode == null
            )
        }
    }

    // The derived state is rebuilt on every direction change; readers use readingDirection.value,
    // which is null until the store knows the direction.
    val readingDirection =
        remember(viewerState.value.currentReadingDirection) {
            derivedStateOf { viewerState.value.currentReadingDirection }
        }

    val adModel = viewerState.value.ad
    // Null unless an ad model, an episode id and a direction are all present; the pager count and
    // the after-reading pages depend on that.
    val adViews =
        rememberAdViewWithReadingDirection(
            adModel,
            viewerState.value.currentEpisode?.episodeId,
            readingDirection.value
        )

    // The page count lambda reads the state, so the pager follows the loaded manuscript and has 0
    // pages until one is loaded. The after-reading pages follow the manuscript pages: the
    // reactions, the two ad pages when there are ad views, and the latest book when there is one
    // (HorizontalViewer's afterReadingContents).
    val pagerState =
        rememberPagerState(0, 0F) {
            // Example: 10 pages with ad views and no latest book gives 10 + 1 + 2 + 0 = 13 pager
            // pages; without a manuscript the count is 0.
            viewerState.value.manuscript?.pages?.size?.let { pageSize ->
                pageSize + 1 + (if (adViews != null) 2 else 0) + (if (viewerState.value.latestBook != null) 1 else 0)
            } ?: 0
        }
    // A fresh false for each new currentEpisode, handed to EndOfBookEffect.
    val isRefreshingReadLog = remember(viewerState.value.currentEpisode) { mutableStateOf(false) }
    // 最後に読んだページ、上端から順番に
    val lastVisibleItemIndex: State<Int> =
        remember {
            derivedStateOf {
                // Falls back to 0 when nothing is laid out yet, e.g. before the first vertical
                // frame.
                scrollState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            }
        }
    // Read-end position, compared with the page count. Example with 10 pages: currentPage 9 gives
    // 10 in both horizontal directions (the right-to-left pager only lays its pages out reversed),
    // so the read log is sent. VERTICAL only reaches it once the last visible list index
    // is pageSize or more.
    val readEndPosition: State<Int> =
        remember(pagerState.currentPage, lastVisibleItemIndex.value) {
            // The remember keys omit the direction, but the derived block reads
            // readingDirection.value, so it still recomputes when the direction changes; a null
            // direction lands in the else branch.
            derivedStateOf {
                when (readingDirection.value) {
                    ReadingDirectionModel.VERTICAL -> lastVisibleItemIndex.value
                    ReadingDirectionModel.RIGHT_TO_LEFT,
                    ReadingDirectionModel.LEFT_TO_RIGHT -> pagerState.currentPage + 1
                    else -> 0
                }
            }
        }
    // Position sent with the read log and the read-position update: the current page index, in
    // vertical reading the first visible item (the page counter's page). It is one lower than the
    // read-end value in the horizontal directions. Unknown directions give 0.
    val readPosition: State<Int> =
        remember(pagerState.currentPage, lastVisibleItemIndex.value) {
            derivedStateOf {
                when (readingDirection.value) {
                    // Read inside the derived block, so scrolling the list updates the value.
                    ReadingDirectionModel.VERTICAL -> scrollState.firstVisibleItemIndex
                    ReadingDirectionModel.RIGHT_TO_LEFT,
                    ReadingDirectionModel.LEFT_TO_RIGHT -> pagerState.currentPage
                    else -> 0
                }
            }
        }
    // On every page change: before the end of the episode the page is saved as the dog-ear; at the
    // end the reading is finished and the end-of-book event sent.
    LaunchedEffect(pagerState.currentPage, lastVisibleItemIndex.value, readPosition.value) {
        // Runs again on each page or scroll change; without a loaded episode and manuscript
        // nothing is tracked. The page argument is null past the manuscript, e.g. index 10 of 10
        // pages while on the after-reading pages.
        viewerState.value.currentEpisode ?: return@LaunchedEffect
        val pages = viewerState.value.manuscript?.pages ?: return@LaunchedEffect
        // The flag limits the end-of-book event to once per episode. The flag is remembered per
        // currentEpisode, so loading another episode gives a fresh false and allows one more send.
        EndOfBookEffect(
            adViews,
            isRefreshingReadLog,
            comicId,
            mutableStateOf(readEndPosition.value >= pages.size),
            viewerState,
            lazyOf(firebaseEventTracker),
            store,
            lazyOf(viewerActionCreator),
            mutableStateOf(pages.getOrNull(readPosition.value)),
        )
    }
    // Holds a kept page or item index, not a count; saveable so the kept position survives
    // recreation.
    val totalPage = rememberSaveable { mutableIntStateOf(UNLOADED_PAGE_INDEX) }
    val showToolbar = rememberSaveable { mutableStateOf(false) }
    // Starts visible only when no position was kept at first composition; after a recreation with
    // a kept position it starts hidden.
    val showPageNum = remember { mutableStateOf(totalPage.intValue == UNLOADED_PAGE_INDEX) }
    val isFollowed = remember { mutableStateOf(false) }
    val followingComicState = viewerState.value.isFollowingComic
    // A null following flag counts as not followed; the same rule holds for the label flag below.
    val isComicFollowed = remember(followingComicState) { derivedStateOf { viewerState.value.isFollowingComic == true } }
    val followingMainComicLabel = viewerState.value.isFollowingMainComicLabel
    val isGameComicFollowed = remember(followingMainComicLabel) { derivedStateOf { viewerState.value.isFollowingMainComicLabel == true } }
    val comicFollowState = rememberFollowToastState().value
    val mainComicLabelFollowState = rememberFollowToastState().value
    // Calls hiddenToast whenever the comic follow toast turns visible; the effect reruns each time
    // the flag changes.
    LaunchedEffect(comicFollowState.isShowFollowToast) {
        if (comicFollowState.isShowFollowToast == true) {
            comicFollowState.hiddenToast()
        }
    }

    // Same handling for the main comic label follow toast.
    LaunchedEffect(mainComicLabelFollowState.isShowFollowToast) {
        if (mainComicLabelFollowState.isShowFollowToast == true) {
            mainComicLabelFollowState.hiddenToast()
        }
    }
    // 購入話ダイアログ
    // Kept for the composition only (rememberRentalEpisodeDialogState is not in the build yet).
    val rentalEpisodeDialogState = remember { RentalEpisodeDialogState() }
    // Only the screen's own source episode asks the load to resume from the dog-ear. Resetting
    // totalPage after dispatch lets the currentEpisode effect scroll the new episode to its start.
    val onPageChange: (String) -> Unit = { targetEpisodeId ->
        // The episode the screen was opened with resumes from its dog-ear; others start at page 0.
        store.dispatch(
            viewerActionCreator.loadEpisode(
                comicId,
                targetEpisodeId,
                viewerState.value.currentReadingDirection,
                targetEpisodeId == sourceEpisodeId,
                true
            )
        )
        totalPage.intValue = UNLOADED_PAGE_INDEX
    }
    // Shared by next and previous navigation: restricted episodes keep the position and open the
    // rental dialog with the comic code and title (empty when no comic), others load at once.
    val interactions: (EpisodeHeadLineModel) -> Unit = { episode ->
        if (episode.isViewRestricted) {
            // Keeps the reading position while the rental dialog is shown
            totalPage.intValue =
                if (readingDirection.value == ReadingDirectionModel.VERTICAL) {
                    // Vertical keeps the last visible item, while readPosition uses the first
                    // visible one.
                    lastVisibleItemIndex.value
                } else {
                    pagerState.currentPage
                }
            rentalEpisodeDialogState.showDialog(
                comicId,
                viewerState.value.comic?.code.orEmpty(),
                viewerState.value.comic?.title.orEmpty(),
                episode.episodeId
            )
        } else {
            onPageChange(episode.episodeId)
        }
    }
    // Sends the next-episode tap event, then opens the next episode; nothing while loading.
    val navClick: () -> Unit = NextEpisodeClickAction(viewerState, interactions, lazyOf(firebaseEventTracker))
    val menuClick: () -> Unit = { viewerState.value.nextEpisode?.let(interactions) }
    // Goes through interactions, so a restricted previous episode opens the rental dialog; nothing
    // happens when there is no previous episode.
    val prevClick: () -> Unit = { viewerState.value.prevEpisode?.let(interactions) }
    val followClick: () -> Unit = { showToolbar.value = !showToolbar.value }
    // Passed as the tap handler: flips the toolbar, makes the page number follow the same
    // visibility and clears isFollowed.
    val unfollowClick: () -> Unit = {
        val isVisible = !showToolbar.value
        showToolbar.value = isVisible
        showPageNum.value = isVisible
        isFollowed.value = false
    }
    // Toggles only the page number, leaving the toolbar as it is.
    val episodeBarNavClick: () -> Unit = {
        showPageNum.value = !showPageNum.value
        isFollowed.value = false
    }
    // Likes the current episode; the whole state goes with the action. Nothing without a current
    // episode.
    val pageCallOnStar: () -> Unit = {
        viewerState.value.currentEpisode?.let { store.dispatch(viewerActionCreator.likeEpisode(it.episodeId, viewerState.value)) }
    }
    val notifPermissionState = rememberNotificationPermissionState()
    // Unlike counterpart of pageCallOnStar, with the same null handling.
    val scrollDownCallOnStar: () -> Unit = {
        viewerState.value.currentEpisode?.let { store.dispatch(viewerActionCreator.unLikeEpisode(it.episodeId, viewerState.value)) }
    }
    // Follows the comic, shows the follow toast and, when notifications are not granted yet, asks
    // for the permission.
    val gallerySuccess: () -> Unit = {
        viewerState.value.comic?.let { comic ->
            store.dispatch(viewerActionCreator.followComic(comic.comicId, viewerState.value))
            comicFollowState.onButtonClicked(true)
            if (!notifPermissionState.status.isGranted) {
                notifPermissionState.launchPermissionRequest()
            }
        }
    }
    // Unfollows and shows the toast; no permission request on this path.
    val galleryFailure: () -> Unit = {
        viewerState.value.comic?.let { comic ->
            store.dispatch(viewerActionCreator.unFollowComic(comic.comicId, viewerState.value))
            comicFollowState.onButtonClicked(true)
        }
    }
    // Label counterpart of the comic follow, keyed on comicLabelDetail; nothing happens while it
    // is null.
    val gameScoreSuccess: () -> Unit = {
        viewerState.value.comicLabelDetail?.let { comicLabel ->
            store.dispatch(viewerActionCreator.followLabel(comicLabel))
            mainComicLabelFollowState.onButtonClicked(true)
            if (!notifPermissionState.status.isGranted) {
                notifPermissionState.launchPermissionRequest()
            }
        }
    }
    // Unfollows the label and shows the label toast.
    val gameScoreFailure: () -> Unit = {
        viewerState.value.comicLabelDetail?.let { comicLabel ->
            store.dispatch(viewerActionCreator.unFollowLabel(comicLabel))
            mainComicLabelFollowState.onButtonClicked(true)
        }
    }
    // Keeps the position the same way as the rental path, then opens the comic detail by comic
    // code when a comic is loaded.
    val onComicDetailClick: () -> Unit = {
        totalPage.intValue =
            if (readingDirection.value == ReadingDirectionModel.VERTICAL) {
                lastVisibleItemIndex.value
            } else {
                pagerState.currentPage
            }
        viewerState.value.comic?.let { navigator.navigateToComicDetail(it.code) }
    }
    // The position must be written before the dispatch: the direction effect reads totalPage once
    // the new direction arrives. Example: horizontal page 4 stores 4, then the vertical list
    // scrolls to item 4.
    val onReadingDirectionChange: () -> Unit = {
        // Keeps the reading position so that it can be restored in the new direction
        totalPage.intValue =
            if (readingDirection.value == ReadingDirectionModel.VERTICAL) {
                lastVisibleItemIndex.value
            } else {
                pagerState.currentPage
            }
        showPageNum.value = false
        isFollowed.value = false
        store.dispatch(viewerActionCreator.toggleReadingDirection(viewerState.value))
    }
    val context = LocalContext.current
    // Opens the label screen with its id and name; nothing when no label detail is loaded.
    val onMainComicLabelClick: () -> Unit = {
        viewerState.value.comicLabelDetail?.let { navigator.navigateToComicLabel(it.labelId, it.labelName) }
    }
    val onClickTracking =
        StoreClickTrackingAction(context, viewerState, readingDirection, navigator, lazyOf(firebaseEventTracker))
    // Tracks the last loaded episode id across recreation, starting from sourceEpisodeId; used for
    // the initial load and by both retry paths.
    val currentEpisodeId = rememberSaveable { mutableStateOf(sourceEpisodeId) }
    // Prefers the episode in the store and falls back to the tracked id.
    val onRetry: () -> Unit = {
        onPageChange(viewerState.value.currentEpisode?.episodeId ?: currentEpisodeId.value)
    }
    // Rebuilt for each manuscript so MangaDecoderFactory gets that manuscript's pages, an empty
    // list when none is loaded.
    val mangaImageLoader = remember(viewerState.value.manuscript) {
        val pages = viewerState.value.manuscript?.pages ?: emptyList()
        ImageLoader(context).newBuilder()
            .components(
                ComponentRegistry.Builder()
                    .add(MangaDecoderFactory(pages))
                    .build()
            )
            .build()
    }

    // Scope tied to the composition, not to an effect, so launched scrolls are not cancelled when
    // an effect's key changes.
    val coroutineScope = rememberCoroutineScope()
    val beforeCharTimes = 50.dp
    val beforeCharWidth = 90.dp
    // Runs once when the screen enters composition. Example: on first open the store has no
    // episode, so null differs from sourceEpisodeId and the source episode loads with dog-ear
    // resume.
    LaunchedEffect(Unit) {
        if (viewerState.value.currentEpisode?.episodeId != currentEpisodeId.value) {
            onPageChange(currentEpisodeId.value)
        }
    }

    // Runs for every newly loaded episode. It hides the toolbar, records the id when the episode
    // differs from the tracked one, and opens the episode at its start page (the dog-ear when it
    // resumes, else the first item or page) unless a kept position is to be restored.
    LaunchedEffect(viewerState.value.currentEpisode) {
        val currentEpisode = viewerState.value.currentEpisode ?: return@LaunchedEffect
        isFollowed.value = false
        showToolbar.value = false
        if (currentEpisode.episodeId != currentEpisodeId.value) {
            currentEpisodeId.value = currentEpisode.episodeId
        }
        // Only scrolls when no kept position exists; a kept one is left for the direction effect
        // to restore.
        if (totalPage.intValue == UNLOADED_PAGE_INDEX) {
            coroutineScope.launch {
                ScrollToStartPageEffect(scrollState, pagerState, mutableStateOf(false), readingDirection, viewerState)
            }
        }
        // Marks episodes other than the source as read at the current read position; nothing when
        // that index is beyond the pages.
        if (currentEpisode.episodeId != sourceEpisodeId) {
            viewerState.value.manuscript?.pages?.getOrNull(readPosition.value)?.let { page ->
                store.dispatch(viewerActionCreator.markAsRead(currentEpisode.episodeId, page))
            }
        }
    }
    // Restores the kept reading position after the reading direction changed
    LaunchedEffect(viewerState.value.currentReadingDirection) {
        // Also runs at first composition and on recreation; the sentinel check keeps it from
        // scrolling when nothing was kept.
        val savedPageIndex = totalPage.intValue
        if (savedPageIndex == UNLOADED_PAGE_INDEX) return@LaunchedEffect
        coroutineScope.launch {
            if (readingDirection.value == ReadingDirectionModel.VERTICAL) {
                scrollState.scrollToItem(savedPageIndex)
            } else {
                pagerState.scrollToPage(savedPageIndex)
            }
        }
    }
    // Saveable so a later recreation does not reapply isPagingEnabled over a changed flag.
    val autoScrollFlag =
        rememberSaveable { mutableStateOf(isPagingEnabled) }
    val scrollAmount =
        if (readingDirection.value == ReadingDirectionModel.VERTICAL) beforeCharTimes else beforeCharWidth
    // Keyed on status: the follow toasts, the network snackbar, the screen event once the episode
    // has loaded (the saveable flag stops a repeat after recreation) and the earned-reward snackbar
    // (50.dp above the bottom for vertical reading and 90.dp otherwise).
    ViewerStatusEffect(
        comicFollowState,
        mainComicLabelFollowState,
        mainScreenBinder,
        context,
        screenEventSent,
        autoScrollFlag,
        viewerState,
        lazyOf(firebaseEventTracker),
        scrollAmount,
    )
    // A missing-plan failure gets its own dialog that leaves the screen; other failures that
    // shouldShowError accepts show the retry view.
    val viewerStatus = viewerState.value.status
    if (viewerStatus is Status.Failure && viewerStatus.error is AppError.NoPlanError) {
        HasNoPlanErrorDialog { navigator.navController.popBackStack() }
    } else if (viewerState.value.status.shouldShowError()) {
        // Retries with the tracked id, unlike onRetry, which prefers the store's current episode.
        NetworkError(
            onRetryClicked = { onPageChange(currentEpisodeId.value) }
        )
    } else {
        // The content lambda ignores the padding Scaffold passes, which the SuppressLint on
        // ViewerScreen allows.
        Scaffold(
            topBar = {
                ViewerTopBar(
                    visible = showToolbar.value,
                    state = viewerState.value,
                    onCloseClicked = { navigator.navController.popBackStack() },
                )
            },
            bottomBar = {
                // No bottom bar until the reading direction is known.
                if (readingDirection.value == ReadingDirectionModel.VERTICAL) {
                    VerticalBottomBar(
                        visible = showToolbar.value,
                        state = viewerState.value,
                        moveToNextEpisode = navClick,
                        moveToPreviousEpisode = prevClick,
                        onComicDetailClicked = onComicDetailClick,
                        onSwitchReadingDirection = onReadingDirectionChange,
                    )
                } else if (readingDirection.value != null) {
                    // Only the horizontal bar receives pagerState.
                    HorizontalBottomBar(
                        visible = showToolbar.value,
                        state = viewerState.value,
                        pagerState = pagerState,
                        moveToNextEpisode = navClick,
                        moveToPreviousEpisode = prevClick,
                        onChangeScrollBar = episodeBarNavClick,
                        onComicDetailClicked = onComicDetailClick,
                        onSwitchReadingDirection = onReadingDirectionChange,
                    )
                }
            },
        ) {
            // showToolbar, showPageNum and isFollowed go in as MutableState, so ViewerContent can
            // change them directly.
            ViewerContent(
                modifier = modifier,
                viewerState = viewerState.value,
                readingDirection = readingDirection.value,
                scrollState = scrollState,
                pagerState = pagerState,
                imageLoader = mangaImageLoader,
                adViews = adViews,
                showToolbar = showToolbar,
                showPageNum = showPageNum,
                isFollowed = isFollowed,
                isComicFollowed = isComicFollowed.value,
                isMainComicLabelFollowed = isGameComicFollowed.value,
                comicFollowToastState = comicFollowState,
                mainComicLabelFollowToastState = mainComicLabelFollowState,
                onTap = { zoomScale, screenWidthPx, offsetX ->
                    tapGestures(
                        zoomScale,
                        screenWidthPx,
                        offsetX,
                        pagerState,
                        readingDirection.value,
                        showToolbarAndCounter = unfollowClick,
                        moveNextPage = {
                            coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                        },
                        movePreviousPage = {
                            coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
                        },
                    )
                },
                onHideCounter = episodeBarNavClick,
                onNextEpisodeClick = navClick,
                onPreviousEpisodeClick = prevClick,
                onLikeClick = pageCallOnStar,
                onUnlikeClick = scrollDownCallOnStar,
                onFollowComicClick = gallerySuccess,
                onUnfollowComicClick = galleryFailure,
                onFollowMainComicLabelClick = gameScoreSuccess,
                onUnfollowMainComicLabelClick = gameScoreFailure,
                onMainComicLabelClick = onMainComicLabelClick,
                onAfterReadingComicClick =
                    ComicGridClickHandler(
                        navigator,
                        totalPage,
                        lastVisibleItemIndex,
                        pagerState,
                        readingDirection,
                        lazyOf(firebaseEventTracker)
                    ),
                onStoreClick = onClickTracking,
                onRetry = onRetry,
            )
        }
    }
}

// Tap areas across the screen width and the index of the rightmost one
internal const val SCREEN_SEGMENTS = 3
internal const val RIGHT_SEGMENT_INDEX = 2

// タップ時
private fun tapGestures(
    zoomScale: Float,
    screenWidthPx: Float,
    offsetX: Float,
    pagerState: PagerState,
    readingDirectionModel: ReadingDirectionModel?,
    showToolbarAndCounter: () -> Unit,
    moveNextPage: () -> Unit,
    movePreviousPage: () -> Unit,
) {
    // Taps act only at zoom scale 1; a zoomed page ignores them. The page moves run as animations
    // in coroutineScope.
    if (zoomScale == 1F) {
        // Index of the last pager page. Example: 13 pages gives 12; a tap there only shows the
        // toolbar and counter.
        val size = pagerState.pageCount - 1

        when (readingDirectionModel) {
            ReadingDirectionModel.VERTICAL -> showToolbarAndCounter()

            // Right to left: on middle pages a left tap goes forward and a right tap back. Page 0
            // is checked before the last page, so a one-page pager uses the first-page rule, where
            // a right tap does nothing.
            ReadingDirectionModel.RIGHT_TO_LEFT -> {
                when (pagerState.currentPage) {
                    0 -> horizontalTapGestures(
                        screenWidthPx,
                        offsetX,
                        onScreenLeftTapped = moveNextPage,
                        onScreenCenterTapped = showToolbarAndCounter
                    )
                    size -> showToolbarAndCounter()
                    else -> horizontalTapGestures(screenWidthPx, offsetX, moveNextPage, movePreviousPage, showToolbarAndCounter)
                }
            }

            // Left to right mirrors it: a right tap goes forward and a left tap back; on page 0 a
            // left tap does nothing.
            ReadingDirectionModel.LEFT_TO_RIGHT -> {
                when (pagerState.currentPage) {
                    0 -> horizontalTapGestures(
                        screenWidthPx,
                        offsetX,
                        onScreenRightTapped = moveNextPage,
                        onScreenCenterTapped = showToolbarAndCounter
                    )
                    size -> showToolbarAndCounter()
                    else -> horizontalTapGestures(screenWidthPx, offsetX, movePreviousPage, moveNextPage, showToolbarAndCounter)
                }
            }
            else -> Unit
        }
    }
}

/**
 * Splits the width into thirds. Example: width 1080 sends offsets below 360 left and above 720
 * right; 360 to 720 inclusive is the center. Sides without a handler do nothing.
 */
private fun horizontalTapGestures(
    screenWidthPx: Float,
    offsetX: Float,
    onScreenLeftTapped: () -> Unit = {},
    onScreenRightTapped: () -> Unit = {},
    onScreenCenterTapped: () -> Unit
) = if (offsetX < screenWidthPx / 3) {
    onScreenLeftTapped()
} else if (offsetX > screenWidthPx * 2 / 3) {
    onScreenRightTapped()
} else {
    onScreenCenterTapped()
}

/**
 * Returns null when the ad model, episode id or direction is missing; otherwise it picks the
 * vertical or horizontal end slots, each remembered with the episode id.
 */
@Composable
fun rememberAdViewWithReadingDirection(
    adModel: AfterReadingAdModel?,
    episodeId: String?,
    readingDirection: ReadingDirectionModel?,
): AfterReadingAdViews? {
    if (adModel == null || readingDirection == null || episodeId == null) return null

    return if (readingDirection == ReadingDirectionModel.VERTICAL) {
        AfterReadingAdViews(
            rememberAdViewWithLifecycle(adModel.verticalViewerEnd1, episodeId),
            rememberAdViewWithLifecycle(adModel.verticalViewerEnd2, episodeId),
        )
    } else {
        AfterReadingAdViews(
            rememberAdViewWithLifecycle(adModel.horizontalViewerEnd1, episodeId),
            rememberAdViewWithLifecycle(adModel.horizontalViewerEnd2, episodeId),
        )
    }
}

/**
 * Sends the viewer screen analytics event only when a comic and an episode are loaded. The page
 * count is 0 without a manuscript, the last-episode flag is true when there is no next episode,
 * and label names are joined with commas.
 */
fun sendScreenEvent(
    viewerState: ViewerState,
    firebaseEventTracker: FirebaseEventTracker,
) {
    val comicData = viewerState.comic ?: return
    val episodeData = viewerState.currentEpisode ?: return
    firebaseEventTracker.viewerScreen(
        comicData.code,
        comicData.title,
        episodeData.code,
        episodeData.title,
        episodeData.episodeOrder,
        episodeData.contentType.toFirebaseContentType(),
        viewerState.nextEpisode == null,
        viewerState.manuscript?.pages?.size ?: 0,
        episodeData.firebaseReadType,
        comicData.departmentId,
        comicData.labels.joinToString(",") { it.name },
        comicData.readingDirectionModel.toFirebaseComicType(),
        comicData.readingDirectionModel.toFirebaseViewerDirection(),
        GenreOrTagModel.genre2CommaSeparated(comicData.tags),
        GenreOrTagModel.genre3CommaSeparated(comicData.tags),
        GenreOrTagModel.tagCommaSeparated(comicData.tags),
    )
}
