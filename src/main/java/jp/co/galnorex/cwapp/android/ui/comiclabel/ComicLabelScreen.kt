package jp.co.galnorex.cwapp.android.ui.comiclabel

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.PullToRefreshComponent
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
import jp.co.galnorex.cwapp.model.AttentionModel
import jp.co.galnorex.cwapp.model.BannerModel
import jp.co.galnorex.cwapp.model.EmergencyAnnouncementHeadLineModel
import jp.co.galnorex.cwapp.model.comic.ComicGridModel
import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel
import jp.co.galnorex.cwapp.model.comic.group.PickupGroupModel
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelAnnouncementHeadLine
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelDetailModel
import jp.co.galnorex.cwapp.redux.ext.isLoading
import jp.co.galnorex.cwapp.redux.ext.shouldShowError

import kotlinx.collections.immutable.ImmutableList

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
    val stateHolder = comicLabelStore.observeState().collectAsStateWithLifecycle()
    val state by stateHolder

    // Logs the label top screen on every resume, not just first display, using whatever label name
    // the state holds at that moment.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        firebaseEventTracker.labelTopScreen(state.detail?.labelName.orEmpty())
    }

    // Loads the label contents; shared by the first launch, retry and pull to refresh
    val fetchComicLabel: () -> Unit = LoadComicLabelLambda(identifier, comicLabelStore, actionCreatorLazy)

    // Keyed on Unit, so this runs once when the screen enters composition, not on recomposition;
    // it fetches only while the store has not loaded yet.
    LaunchedEffect(Unit, block = ComicLabelInitializeEffect(fetchComicLabel, stateHolder))

    val followState = remember(state) {
        derivedStateOf {
            state.isFollowing
        }
    }

    val notificationPermissionState = rememberNotificationPermissionState()

    val context = LocalContext.current

    val followToastState = rememberFollowToastState().value

    val isRefreshing = remember { mutableStateOf(false) }
    val pullToRefreshState = rememberPullToRefreshState()
    // Setting the flag true again after it cleared restarts the effect, so each follow toast gets
    // its own display time before it hides.
    LaunchedEffect(followToastState.isShowFollowToast, block = ComicLabelHideToastEffect(followToastState))

    // Keyed on status, so this runs each time loading state changes: a finished load ends the
    // pull-to-refresh indicator, a successful follow change shows the toast, and a failed user
    // action shows the snackbar.
    LaunchedEffect(
        state.status,
        block = ComicLabelRefreshEffect(pullToRefreshState, followToastState, mainScreenBinder, context, stateHolder, isRefreshing),
    )

    // The top bar is rebound on every recomposition, so the follow button and its click handler
    // always see the latest state.
    mainScreenBinder.topBarBind(
        TopBarState(
            title = {},
            actions = { ComicLabelFollowButtonRow(
                followState,
                stateHolder,
                comicLabelStore,
                followToastState,
                actionCreatorLazy,
                notificationPermissionState,
            )(this) },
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
                isRefreshing.value = true
                fetchComicLabel()
            },
            content = { ScreenContentLambda(0, stateHolder, navigator)() },
        )
    }

    // The full-screen spinner stays hidden while a follow change is in flight or a pull-to-refresh
    // is running, so the spinner never appears over the refresh indicator or the follow toast.
    if (state.status.isLoading() && followToastState.isFollowButtonClicked.not() && isRefreshing.value.not()) {
        ProgressView()
    }
    FollowToast(
        R.string.label_add_follow_toast_desc,
        R.string.label_remove_follow_toast_desc,
        visible = followToastState.isShowFollowToast,
        isFollowed = followState.value == true
    )
}

/**
 * The label page's sections as one lazy column. Each section value is derived from the state
 * through ComicLabelListSupplier's index, keyed by state so a new state rebuilds them.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun ComicLabelLazyColumn(
    labelState: ComicLabelState,
    mainNavigator: MainNavigator,
    modifier: Modifier = Modifier
) {
    val firebaseEventTracker = remember { inject<FirebaseEventTracker>(FirebaseEventTracker::class.java) }
    val announces = remember(labelState) { derivedStateOf(ComicLabelListSupplier(labelState, 0)) } as State<ImmutableList<ComicLabelAnnouncementHeadLine>>
    val emergencyAnnounce = remember(labelState) { derivedStateOf(ComicLabelListSupplier(labelState, 1)) } as State<EmergencyAnnouncementHeadLineModel?>
    val attentions = remember(labelState) { derivedStateOf(ComicLabelListSupplier(labelState, 2)) } as State<ImmutableList<AttentionModel>>
    val banners = remember(labelState) { derivedStateOf(ComicLabelListSupplier(labelState, 3)) } as State<List<BannerModel>>
    val dailyRewards = remember(labelState) { derivedStateOf(ComicLabelListSupplier(labelState, 4)) } as State<ImmutableList<ComicGridModel>>
    val detail = remember(labelState) { derivedStateOf(ComicLabelListSupplier(labelState, 5)) } as State<ComicLabelDetailModel?>
    val labelName = remember(labelState) { derivedStateOf(ComicLabelListSupplier(labelState, 6)) } as State<String>
    val latestComics = remember(labelState) { derivedStateOf(ComicLabelListSupplier(labelState, 7)) } as State<ImmutableList<ComicGridModel>>
    val oneShotComics = remember(labelState) { derivedStateOf(ComicLabelListSupplier(labelState, 8)) } as State<ImmutableList<ComicGridModel>>
    val pickupComics = remember(labelState) { derivedStateOf(ComicLabelListSupplier(labelState, 9)) } as State<List<PickupGroupModel>>
    val ranking = remember(labelState) { derivedStateOf(ComicLabelListSupplier(labelState, 10)) } as State<ImmutableList<ComicOverviewModel>>
    // Read here because the click handlers of the sections are not composable and cannot read
    // CompositionLocals themselves.
    val context = LocalContext.current

    LazyColumn(
        modifier = modifier.background(CWTheme.colorScheme.backgroundPrimary),
        content = ComicLabelLazyColumnContent(
            detailState = detail,
            labelState = labelState,
            announceState = emergencyAnnounce,
            navigator = mainNavigator,
            context = context,
            attentionState = attentions,
            lazyHolder = firebaseEventTracker,
            sharedState = labelName,
            rankingState = ranking,
            bannerState = banners,
            latestState = latestComics,
            comicListState = pickupComics,
            dailyRewardState = dailyRewards,
            oneShotState = oneShotComics,
            noticeState = announces,
        ),
    )
}
