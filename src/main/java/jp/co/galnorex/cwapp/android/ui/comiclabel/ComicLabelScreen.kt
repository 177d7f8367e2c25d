package jp.co.galnorex.cwapp.android.ui.comiclabel

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.PullToRefreshComponent
import jp.co.galnorex.cwapp.android.components.SectionDivider
import jp.co.galnorex.cwapp.android.components.carousel.ComicCoverLabelCarouselWithSeeMore
import jp.co.galnorex.cwapp.android.components.error.NetworkError
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.components.mainscreen.topappbar.TopBarState
import jp.co.galnorex.cwapp.android.components.progress.ProgressView
import jp.co.galnorex.cwapp.android.components.toast.FollowToast
import jp.co.galnorex.cwapp.android.components.toast.rememberFollowToastState
import jp.co.galnorex.cwapp.android.ext.rememberNotificationPermissionState
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.comiclabel.ComicLabelActionCreator
import jp.co.galnorex.cwapp.comiclabel.ComicLabelState
import jp.co.galnorex.cwapp.comiclabel.ComicLabelStore
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.redux.ext.isLoading
import jp.co.galnorex.cwapp.redux.ext.shouldShowError

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay

import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.inject

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ComicLabelScreen(
    comicLabelStore: ComicLabelStore = koinViewModel(),
    navigator: MainNavigator,
    identifier: ComicLabelScreenIdentifier,
    fromSource: String? = null,
    mainScreenBinder: MainScreenBinder
) {
    val firebaseEventTracker: FirebaseEventTracker by inject(FirebaseEventTracker::class.java)
    val actionCreatorLazy: Lazy<ComicLabelActionCreator> = inject(ComicLabelActionCreator::class.java)
    val actionCreator: ComicLabelActionCreator by actionCreatorLazy
    val state by comicLabelStore.observeState().collectAsStateWithLifecycle()

    // Logs a view event on every resume, not just first display, using whatever label name the
    // state holds at that moment.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        firebaseEventTracker.addViewItemAggregatedEvent(
            assetName = state.labelName,
            fromSource = fromSource
        )
    }

    // Loads the label contents; shared by the first launch, retry and pull to refresh
    val fetchComicLabel: () -> Unit = LoadComicLabelLambda(identifier, comicLabelStore, actionCreatorLazy)

    // Keyed on Unit, so the fetch runs once when the screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        fetchComicLabel()
    }

    val followState by remember(state) {
        derivedStateOf {
            state.isFollowing
        }
    }

    val notificationPermissionState = rememberNotificationPermissionState()

    val context = LocalContext.current

    val followToastState = rememberFollowToastState().value

    var isRefreshing by remember { mutableStateOf(false) }
    val pullToRefreshState = rememberPullToRefreshState()
    // Setting the flag true again after it cleared restarts the effect, so each follow tap gets
    // its own 2000 ms display before the toast hides.
    LaunchedEffect(followToastState.isShowFollowToast) {
        if (followToastState.isShowFollowToast) {
            delay(2000)
            followToastState.isShowFollowToast = false
        }
    }

    // Keyed on status, so this runs each time loading state changes. It only ends the indicator
    // for a pull-started refresh, so the first load and retries never touch it.
    LaunchedEffect(state.status) {
        if (!state.status.isLoading() && isRefreshing) {
            pullToRefreshState.endRefresh()
            isRefreshing = false
        }
    }

    // The top bar is rebound on every recomposition, so the follow icon and its click handler
    // always see the latest state.
    mainScreenBinder.topBarBind(
        TopBarState(
            title = {},
            actions = {
                ComicLabelTopBarActions(
                    followState = followState,
                    onFollowButtonClick = {
                        followToastState.isShowFollowToast = true
                        state.detail?.let { detail ->
                            comicLabelStore.dispatch(if (state.isFollowing == true) actionCreator.unFollow(detail) else actionCreator.follow(detail))
                        }
                    },
                    requestNotificationPermission = { notificationPermissionState.launchPermissionRequest() }
                )
            }
        )
    )

    // On error the retry view replaces the whole list and calls the same loader as the first
    // launch.
    if (state.status.shouldShowError()) {
        NetworkError { fetchComicLabel() }
    } else {
        PullToRefreshComponent(
            pullToRefreshState = pullToRefreshState,
            onRefresh = {
                isRefreshing = true
                fetchComicLabel()
            },
            content = {
                ComicLabelLazyColumn(state = state, navigator = navigator)
            }
        )
    }

    // The full-screen spinner stays hidden while a follow change is in flight or a pull-to-refresh
    // is running, so the spinner never appears over the refresh indicator or the follow toast.
    if (state.status.isLoading() && followToastState.isFollowButtonClicked.not() && isRefreshing.not()) {
        ProgressView()
    }
    FollowToast(
        R.string.label_add_follow_toast_desc,
        R.string.label_remove_follow_toast_desc,
        visible = followToastState.isShowFollowToast,
        isFollowed = followState == true
    )
}

@Composable
private fun ComicLabelLazyColumn(
    state: ComicLabelState,
    navigator: MainNavigator,
    modifier: Modifier = Modifier
) {
    val firebaseEventTracker: FirebaseEventTracker by inject(FirebaseEventTracker::class.java)
    val labelName by remember(state) { derivedStateOf { state.labelName } }
    val emergencyAnnouncement by remember(state) { derivedStateOf { state.emergencyAnnouncement } }
    val context = LocalContext.current
    val attentions by remember(state) { derivedStateOf { state.attentions } }
    val label by remember(state) { derivedStateOf { state.label } }
    val comicOverviewsA by remember(state) { derivedStateOf { state.comicOverviewsA } }
    val banners by remember(state) { derivedStateOf { state.banners } }
    val pickupGroups by remember(state) { derivedStateOf { state.pickupGroups } }
    val comicHeadLinesA by remember(state) { derivedStateOf { state.comicHeadLinesA } }
    val comicHeadLinesB by remember(state) { derivedStateOf { state.comicHeadLinesB } }
    val announcementHeadLines by remember(state) { derivedStateOf { state.announcementHeadLines } }
    val comicOverviewsB by remember(state) { derivedStateOf { state.comicOverviewsB } }

    LazyColumn(
        modifier = modifier.background(CWTheme.colorScheme.backgroundPrimary)
    ) {
        // One carousel per pickup group, each followed by a divider.
        items(pickupGroups) { model ->
            val comics = remember(model) { model.comics.toImmutableList() }
            ComicCoverLabelCarouselWithSeeMore(
                title = model.groupName,
                comicOverviews = comics,
                onRightLinkClick = {
                    navigator.navigateToPickupGroup(model, state.label)
                },
                onComicCoverClick = { comic ->
                    firebaseEventTracker.addSelectItemEvent(comic, labelName)
                    navigator.navigateToComicDetail(comic.id)
                }
            )
            SectionDivider()
        }
    }
}
