package jp.co.galnorex.cwapp.android.ui.home

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import jp.co.galnorex.cwapp.android.components.PullToRefreshComponent
import jp.co.galnorex.cwapp.android.components.SectionDivider
import jp.co.galnorex.cwapp.android.components.carousel.ComicCoverLabelCarouselWithSeeMore
import jp.co.galnorex.cwapp.android.components.error.NetworkError
import jp.co.galnorex.cwapp.android.components.progress.ProgressView
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.home.HomeActionCreator
import jp.co.galnorex.cwapp.home.HomeState
import jp.co.galnorex.cwapp.home.HomeStore
import jp.co.galnorex.cwapp.redux.Status
import kotlinx.collections.immutable.toImmutableList
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.inject

/**
 * ホーム画面のエントリーポイント。
 *
 * 状態の購読、初回ロード、画面表示の計測、プルリフレッシュ込みのコンテンツ描画を組み立てる。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("LongMethod")
@Composable
fun HomeScreen(store: HomeStore = koinViewModel(), navigator: MainNavigator) {
    val actionCreator: HomeActionCreator by inject(HomeActionCreator::class.java)
    val state by store.observeState().collectAsState()
    val tracker: FirebaseEventTracker by inject(FirebaseEventTracker::class.java)

    // プルリフレッシュによる再取得中かどうか。
    var isProgressShown by remember { mutableStateOf(false) }
    val pullToRefreshState = rememberPullToRefreshState()
    LaunchedEffect(Unit) {
        // Reload only when no data has been loaded yet. A store that already holds Success data,
        // for example after returning to this screen, keeps its content without a new request.
        if (state.status !is Status.Success) {
            store.dispatch(actionCreator.initialize())
        }
    }

    // Counted on every resume, so coming back from the background or another screen logs a new
    // view.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        tracker.trackHomeScreenView()
    }

    // 取得が終わったらプルリフレッシュの表示を終える
    LaunchedEffect(state.status) {
        // Failure must end the refresh too. Otherwise a failed refresh would leave the pull
        // indicator spinning with no way to stop it.
        if (state.status is Status.Success || state.status is Status.Failure) {
            pullToRefreshState.endRefresh()
            isProgressShown = false
        }
    }

    // Failure takes priority even during a pull refresh, replacing the list. Reload dispatches
    // initialize, not refresh.
    if (state.status is Status.Failure) {
        NetworkError(
            onClickReload = {
                store.dispatch(actionCreator.initialize())
            },
        )
    } else if (state.status !is Status.Success && !isProgressShown) {
        // Shown only for the first load. While isProgressShown is true, a non-Success status falls
        // through to the list so the content does not flash away during refresh.
        ProgressView()
    } else {
        // リフレッシュ中は取得中でも一覧を表示し続ける
        PullToRefreshComponent(
            state = pullToRefreshState,
            onRefresh = {
                isProgressShown = true
                store.dispatch(actionCreator.refresh())
            },
        ) {
            HomeLazyColumn(
                state = state,
                modifier = Modifier.fillMaxSize(),
                navigator = navigator,
            )
        }
    }
}

@Suppress("LongMethod")
@Composable
fun HomeLazyColumn(state: HomeState, modifier: Modifier = Modifier, navigator: MainNavigator) {
    val firebaseEventTracker: FirebaseEventTracker by inject(FirebaseEventTracker::class.java)
    // Keyed by state, so each new state instance rebuilds these values. Without the key, the
    // lambdas would keep reading the first state they captured.
    val emergencyAnnouncementValue by remember(state) { derivedStateOf { state.emergencyAnnouncement } }
    val bannersValue by remember(state) { derivedStateOf { state.banners } }
    val comicHeadLinesValue by remember(state) { derivedStateOf { state.comicHeadLines } }
    val pickupGroupValue by remember(state) { derivedStateOf { state.pickupGroup } }
    val secondPickupGroupValue by remember(state) { derivedStateOf { state.secondPickupGroup } }
    val rankingCategoriesValue by remember(state) { derivedStateOf { state.rankingCategories } }
    val comicOverviewsValue by remember(state) { derivedStateOf { state.comicOverviews } }
    val attentionsValue by remember(state) { derivedStateOf { state.attentions } }
    val pickupGroupsValue by remember(state) { derivedStateOf { state.pickupGroups } }
    val comicOverviewListValue by remember(state) { derivedStateOf { state.comicOverviewList } }
    val comicLabelHeadLinesValue by remember(state) { derivedStateOf { state.comicLabelHeadLines } }

    // Read here because the click lambdas below are not composable and cannot read
    // CompositionLocals themselves.
    val context = LocalContext.current
    LazyColumn(modifier = modifier) {
        item {
            // This row has no divider after it, unlike the sections that follow.
            EmergencyAnnouncementCarouselWithSeeMore(
                item = emergencyAnnouncementValue,
                onClick = { navigator.navigateToEmergencyAnnouncement(context, emergencyAnnouncementValue) },
            )
        }
        item {
            AutoSlideBannerCarousel(
                banners = bannersValue,
                onClick = { banner ->
                    firebaseEventTracker.trackBannerClick(banner)
                    navigator.navigateToBanner(context, banner)
                },
            )
            // The divider shares the item with its carousel so both scroll and recycle as one row.
            SectionDivider()
        }
        item {
            ComicHeadLineCarousel(items = comicHeadLinesValue)
            SectionDivider()
        }
        item {
            PickupGroupCarouselWithSeeMore(
                pickupGroup = pickupGroupValue,
                onSeeMoreButtonClick = { navigator.navigateToPickupGroup(pickupGroupValue) },
                onClick = { comic ->
                    firebaseEventTracker.trackComicClick(comic)
                    navigator.navigateToComicDetail(comic)
                },
            )
            SectionDivider()
        }
        item {
            ComicOverviewGridButtonProfiled(
                popularNowModel = comicOverviewListValue,
                onNavigateToComicOverviewList = { navigator.navigateToComicOverviewList() },
            )
            SectionDivider()
        }
        item {
            PickupGroupVerticalCarouselWithSeeMore(
                pickupGroup = secondPickupGroupValue,
                onClick = { comic ->
                    firebaseEventTracker.trackComicClick(comic)
                    navigator.navigateToComicDetail(comic)
                },
            )
            SectionDivider()
        }
        item {
            RankingTabCarousel(
                categories = rankingCategoriesValue,
                onSeeMoreClick = { category -> navigator.navigateToRanking(category) },
            )
            SectionDivider()
        }
        item {
            ComicOverviewSeriesCarouselWithSeeMore(
                items = comicOverviewsValue,
                onClick = { comic ->
                    firebaseEventTracker.trackComicClick(comic)
                    navigator.navigateToComicDetail(comic)
                },
            )
            SectionDivider()
        }
        item {
            AttentionCarousel(items = attentionsValue)
            SectionDivider()
        }
        // Adds one row per pickup group, placed between the fixed sections. An empty list adds no
        // rows and no dividers. The immutable copy of comics is made once per model rather than on
        // every recomposition.
        items(pickupGroupsValue) { model ->
            val comics = remember(model) { model.comics.toImmutableList() }
            ComicCoverLabelCarouselWithSeeMore(
                title = model.groupName,
                items = comics,
                onSeeMoreButtonClick = { navigator.navigateToPickupGroup(model) },
                onClick = { comic ->
                    firebaseEventTracker.trackComicClick(comic)
                    navigator.navigateToComicDetail(comic)
                },
            )
            SectionDivider()
        }
        item {
            ComicLabelHeadLineCarouselWithSeeMore(
                items = comicLabelHeadLinesValue,
                onClick = { label -> navigator.navigateToComicLabel(label) },
            )
            SectionDivider()
        }
    }
}
