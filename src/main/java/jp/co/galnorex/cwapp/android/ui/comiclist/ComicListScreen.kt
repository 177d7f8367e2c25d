/*
 * Shows a paged list of comics for one ComicListType, reading all list data from a Redux-style
 * ComicListStore and sending loads to it as actions from ComicListActionCreator. On first
 * composition the list is loaded if the store is empty. Pull-to-refresh, the retry button,
 * reaching the end of the list and retrying a failed page all dispatch load or loadMore for the
 * same type. The screen then reacts to the store's status and paged view state to end the refresh
 * indicator, show a snackbar or switch between spinner, empty view and list. Three mappings at the
 * bottom turn each ComicListType into a click label, a screen-view tracking call and a PageType.
 */
package jp.co.galnorex.cwapp.android.ui.comiclist

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.PullToRefreshComponent
import jp.co.galnorex.cwapp.android.components.empty.BasicEmptyContent
import jp.co.galnorex.cwapp.android.components.empty.EmptyContent
import jp.co.galnorex.cwapp.android.components.list.ComicOverviewPagedList
import jp.co.galnorex.cwapp.android.components.list.item.ComicOverviewListItem
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.components.progress.ProgressView
import app.callbacks.ComicClickHandler
import jp.co.galnorex.cwapp.android.ext.PagedListState
import jp.co.galnorex.cwapp.android.ext.canLoadNextPage
import jp.co.galnorex.cwapp.android.ext.pagedListState
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.comiclist.ComicListActionCreator
import jp.co.galnorex.cwapp.comiclist.ComicListStore
import jp.co.galnorex.cwapp.comiclist.ComicListType
import jp.co.galnorex.cwapp.comiclist.ComicListTypeScreen
import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums.ContentClickLabel
import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums.PageType
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.firebase.concatenate
import jp.co.galnorex.cwapp.model.AuthorModel
import jp.co.galnorex.cwapp.model.ReadingDirectionModel
import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel
import jp.co.galnorex.cwapp.model.comic.LimitedTimeFreePeriod
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelTitleModel
import jp.co.galnorex.cwapp.pagedsource.ext.PagedViewState
import jp.co.galnorex.cwapp.redux.Status
import jp.co.galnorex.cwapp.redux.ext.isLoading
import jp.co.galnorex.cwapp.util.DateUtils
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent

/**
 * 漫画リスト表示
 */
@Composable
fun ComicsListScreen(
    modifier: Modifier = Modifier,
    navigator: MainNavigator,
    store: ComicListStore = koinViewModel(),
    type: ComicListType,
    isCheckListModeNeeded: Boolean = false,
    mainScreenBinder: MainScreenBinder,
) {
    // The Lazy itself is kept, not only the delegated tracker, because ComicClickHandler takes the
    // unresolved Lazy; the tracker is only resolved when first read.
    val firebaseEventTrackerLazy = KoinJavaComponent.inject<FirebaseEventTracker>(FirebaseEventTracker::class.java)
    val firebaseEventTracker: FirebaseEventTracker by firebaseEventTrackerLazy
    val actionCreator: ComicListActionCreator by KoinJavaComponent.inject(ComicListActionCreator::class.java)
    val state by store.observeState().collectAsState()
    // Keyed on state, so each new state object from the store rebuilds the derived PagedListState
    // that drives the branch choice and the effects below.
    val pagedState by remember(state) {
        derivedStateOf {
            state.pagedListState()
        }
    }
    val context = LocalContext.current
    var isRefreshing by remember { mutableStateOf(false) }
    val pullRefreshState = rememberPullToRefreshState()
    val scrollState = rememberScrollState()

    // 初回表示時
    LaunchedEffect(key1 = Unit) {
        // Runs once per entry into composition. If the store already holds items, no request is
        // sent and the existing list is shown as it is.
        if (state.pagedList.isEmpty()) {
            store.dispatch(actionCreator.load(type))
        }
    }

    // 更新完了時にPullToRefreshを終了する
    LaunchedEffect(key1 = state.status) {
        // Keyed on status, so this only runs when the status changes. isRefreshing is set only by
        // onRefresh, so initial loads and page loads never touch the indicator. Example: a pull
        // sets the flag, status goes to loading and then success, and on the second change the
        // indicator ends and the flag clears.
        if (!state.status.isLoading() && isRefreshing) {
            pullRefreshState.endRefresh()
            isRefreshing = false
        }
    }

    // 追加読み込み失敗時
    LaunchedEffect(key1 = pagedState) {
        val status = pagedState.status
        // A failure on the first load is left to the empty view below. Only failures while loading
        // later pages raise the network-error snackbar. The effect is keyed on pagedState, so it
        // fires once for each new derived state.
        if (status is Status.Failure && pagedState.viewState != PagedViewState.FAILED_FIRST_LOAD) {
            mainScreenBinder.showSnackbar(context.getString(R.string.app_error_network_error))
        }
    }

    // ON_RESUME fires every time the screen comes back to the foreground, so the screen-view event
    // is logged again after returning from another screen or from the background, not only on
    // first display.
    LifecycleEventEffect(
        event = Lifecycle.Event.ON_RESUME,
    ) {
        // 表示時計測
        logScreenEvent(type, firebaseEventTracker)
    }

    // The flag is set before dispatching so that the status effect above can tell this reload
    // apart from other loads and end the indicator when loading finishes.
    PullToRefreshComponent(
        pullToRefreshState = pullRefreshState,
        // PullToRefresh実行
        onRefresh = {
            isRefreshing = true
            store.dispatch(actionCreator.load(type))
        },
    ) {
        // EMPTY and FAILED_FIRST_LOAD share the empty view, LOADING_FIRST_PAGE shows a full-screen
        // spinner, and every other view state shows the list.
        when (pagedState.viewState) {
            PagedViewState.EMPTY,
            PagedViewState.FAILED_FIRST_LOAD -> {
                ComicListEmpty(
                    status = state.status,
                    modifier = modifier,
                    scrollState = scrollState,
                    type = type,
                ) {
                    // Retry reloads from the start with the same action as the first load. Only
                    // the search-result empty view shows a button that calls this.
                    store.dispatch(actionCreator.load(type))
                }
            }

            PagedViewState.LOADING_FIRST_PAGE -> {
                ProgressView()
            }

            else -> {
                // Arguments are positional. The tracker Lazy and the type go into
                // ComicClickHandler so that a tap can be logged and navigated for this list.
                ComicOverviewPagedList(
                    state.pagedList,
                    modifier,
                    ComicClickHandler(type, navigator, firebaseEventTrackerLazy),
                    isCheckListModeNeeded,
                    pagedState,
                    isRefreshing,
                    {
                        // This callback asks for the next page without the canLoadNextPage check.
                        // The offset is the number of items already loaded, so with 40 comics
                        // shown it dispatches loadMore(type, 40).
                        store.dispatch(actionCreator.loadMore(type, state.pagedList.size))
                    },
                    {
                        // Scrolling to the end asks for the next page from the loaded list size,
                        // unless no further page can load.
                        if (state.canLoadNextPage()) {
                            store.dispatch(actionCreator.loadMore(type, state.pagedList.size))
                        }
                    },
                )
            }
        }
    }
}

/**
 * 0件時の表示
 */
@Composable
private fun ComicListEmpty(
    status: Status,
    modifier: Modifier = Modifier,
    scrollState: ScrollState,
    type: ComicListType,
    onClick: () -> Unit
) {
    // Uses the store status and not the view state, so after a retry from FAILED_FIRST_LOAD a
    // spinner replaces the message until the reload ends.
    if (status.isLoading()) {
        ProgressView()
    } else {
        // verticalScroll keeps the column scrollable even when its content fits on screen, and
        // Arrangement.Center centers the message vertically.
        Column(
            modifier = modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .background(color = CWTheme.colorScheme.backgroundPrimary),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Search results get a button that runs onClick to search again. Every other list type
            // shows only the not-found message.
            if (type is ComicListType.SearchResult) {
                BasicEmptyContent(textRes = R.string.comics_not_found) {
                    TextButton(onClick = onClick) {
                        Text(text = stringResource(id = R.string.search_again))
                    }
                }
            } else {
                EmptyContent(titleRes = R.string.comics_not_found)
            }
        }
    }
}

/**
 * Renders one list item from fixed sample data, including a limited-time-free period and a label,
 * so the badge and label layout can be checked in the IDE.
 */
@Composable
@Preview
fun UpdatedComicViewPreview() {
    ComicOverviewListItem(
        comicOverView = ComicOverviewModel.of(
            "000",
            "",
            "https://placehold.jp/150x150.png",
            "タイトル",
            true,
            listOf(AuthorModel.of("12", "著者名")),
            true,
            true,
            LimitedTimeFreePeriod.of(
                startAt = DateUtils.isoStringToDateTime("2023-12-01T00:00:00Z"),
                endAt = DateUtils.isoStringToDateTime("2023-12-31T23:59:59Z")
            ),
            listOf(
                ComicLabelTitleModel.of("", "レーベル名")
            ),
            ReadingDirectionModel.LEFT_TO_RIGHT,
            true,
        ),
        {},
    )
}

@Composable
@Preview
fun UpdatedComicsListViewPreview() {
    // The same sample model is repeated 100 times below to preview scrolling. PagedListState is
    // built by hand as LIST_HAS_NEXT_PAGE with success, so the list shows as having more pages,
    // and the tap and paging callbacks do nothing.
    val comic = ComicOverviewModel.of(
        "000",
        "",
        "https://placehold.jp/150x150.png",
        "タイトル",
        true,
        listOf(AuthorModel.of("12", "著者名")),
        true,
        true,
        LimitedTimeFreePeriod.of(
            startAt = DateUtils.isoStringToDateTime("2023-12-01T00:00:00Z"),
            endAt = DateUtils.isoStringToDateTime("2023-12-31T23:59:59Z")
        ),
        listOf(
            ComicLabelTitleModel.of("", "レーベル名")
        ),
        ReadingDirectionModel.LEFT_TO_RIGHT,
        true,
    )

    ComicOverviewPagedList(
        buildList {
            for (i in 0 until 100) {
                add(comic)
            }
        },
        Modifier.background(color = CWTheme.colorScheme.backgroundPrimary),
        {},
        false,
        PagedListState(
            viewState = PagedViewState.LIST_HAS_NEXT_PAGE,
            status = Status.Success,
        ),
        false,
        {},
        {},
    )
}

/**
 * コンテンツクリック時のラベル
 */
internal fun ComicListType.eventLabel(): String {
    // Builds the label sent with a content tap. Label-based lists combine their ContentClickLabel
    // with the label name through concatenate, and the other lists use the fixed value. Pickup on
    // any screen not listed, and genre or tag lists outside SEARCH, give an empty string. The when
    // is an expression, so a new ComicListType subtype must get a branch here.
    return when(this) {
        is ComicListType.ComicLabelAll -> {
            ContentClickLabel.LABEL_ALL.concatenate(comicLabelName)
        }

        is ComicListType.ComicLabelDailyReward -> {
            ContentClickLabel.LABEL_DAILY_FREE.value
        }

        is ComicListType.ComicLabelOneShot -> {
            ContentClickLabel.LABEL_YOMIKIRI.concatenate(comicLabelName)
        }

        is ComicListType.ComicLabelRanking -> {
            ContentClickLabel.LABEL_RANKING.concatenate(comicLabelName)
        }

        is ComicListType.HomeDailyReward -> {
            ContentClickLabel.HOME_DAILY_FREE.value
        }

        is ComicListType.Pickup -> {
            when (screen) {
                ComicListTypeScreen.HOME -> {
                    ContentClickLabel.HOME_FEATURE.value
                }
                ComicListTypeScreen.HOME_ADVERTISED -> {
                    ContentClickLabel.HOME_ADVERTISED.value
                }
                ComicListTypeScreen.LABEL -> {
                    // A null labelName is passed as an empty string, the same way logScreenEvent
                    // handles it.
                    ContentClickLabel.LABEL_FEATURE.concatenate(labelName ?: "")
                }
                ComicListTypeScreen.SEARCH -> {
                    ContentClickLabel.SEARCH_ADVERTISED.value
                }
                else -> ""
            }
        }

        is ComicListType.SearchByGenre -> {
            if (screen == ComicListTypeScreen.SEARCH) {
                ContentClickLabel.LIST_GENRE.value
            } else {
                ""
            }
        }

        is ComicListType.SearchByTag -> {
            if (screen == ComicListTypeScreen.SEARCH) {
                ContentClickLabel.LIST_GENRE.value
            } else {
                ""
            }
        }

        is ComicListType.SearchNewArrivals -> {
            ContentClickLabel.HOME_NEW.value
        }

        is ComicListType.SearchResult -> {
            ContentClickLabel.LIST_SEARCH.value
        }
    }
}

/**
 * 画面計測
 */
private fun logScreenEvent(argument: ComicListType, firebaseEventTracker: FirebaseEventTracker) {
    // Makes one screen-view tracking call for each list type. The branches that need them pass the
    // label name, genre names, tag or query along. Pickup on unlisted screens, and genre or tag
    // lists outside SEARCH, log nothing, which matches the empty labels in eventLabel.
    when (argument) {
        is ComicListType.ComicLabelAll -> {
            firebaseEventTracker.labelAllContentScreen(argument.comicLabelName)
        }

        is ComicListType.ComicLabelDailyReward -> {
            firebaseEventTracker.labelDailyFreeScreen(argument.comicLabelName)
        }

        is ComicListType.ComicLabelOneShot -> {
            firebaseEventTracker.labelOneShotScreen(argument.comicLabelName)
        }

        is ComicListType.ComicLabelRanking -> {
            firebaseEventTracker.labelRankingScreen(argument.comicLabelName)
        }

        is ComicListType.HomeDailyReward -> {
            firebaseEventTracker.homeDailyFreeScreen()
        }

        is ComicListType.Pickup -> {
            when(argument.screen) {
                ComicListTypeScreen.HOME -> firebaseEventTracker.globalFeaturesScreen()
                ComicListTypeScreen.HOME_ADVERTISED -> firebaseEventTracker.homeAdvertisedScreen()
                ComicListTypeScreen.LABEL -> {
                    val labelName = argument.labelName ?: ""
                    firebaseEventTracker.labelFeaturesScreen(labelName)
                }
                ComicListTypeScreen.SEARCH -> firebaseEventTracker.searchShowmoreAdvertisedComicsScreen()
                else -> {}
            }
        }

        is ComicListType.SearchByGenre -> {
            if (argument.screen == ComicListTypeScreen.SEARCH) {
                firebaseEventTracker.searchGenreScreen(
                    genre2 = argument.genre2Name,
                    genre3 = argument.genre3Name,
                )
            }
        }

        is ComicListType.SearchByTag -> {
            if (argument.screen == ComicListTypeScreen.SEARCH) {
                firebaseEventTracker.searchTagScreen(argument.tagName)
            }
        }

        is ComicListType.SearchNewArrivals -> {
            firebaseEventTracker.homeShowmoreNewContentScreen()
        }

        is ComicListType.SearchResult -> {
            firebaseEventTracker.searchKeywordScreen(argument.query)
        }
    }
}

/**
 * 画面イベント
 */
internal fun pageType(argument: ComicListType): PageType {
    // Maps the list type to the PageType used for events. Unlike the other two mappings, Pickup on
    // an unlisted screen falls back to CONTENT_LIST rather than an empty value. Genre and tag
    // lists get their PageType whatever their screen is.
    return when(argument) {
        is ComicListType.ComicLabelAll -> PageType.LABEL_ALL_CONTENT
        is ComicListType.ComicLabelDailyReward -> PageType.LABEL_DAILY_FREE
        is ComicListType.ComicLabelOneShot -> PageType.LABEL_ONE_SHOT
        is ComicListType.ComicLabelRanking -> PageType.LABEL_RANKING
        is ComicListType.HomeDailyReward -> PageType.GLOBAL_DAILY_FREE
        is ComicListType.Pickup -> {
            when (argument.screen) {
                ComicListTypeScreen.HOME -> PageType.GLOBAL_FEATURES
                ComicListTypeScreen.HOME_ADVERTISED -> PageType.HOME_ADVERTISED
                ComicListTypeScreen.LABEL -> PageType.LABEL_FEATURES
                ComicListTypeScreen.SEARCH -> PageType.SEARCH_ADVERTISED
                else -> PageType.CONTENT_LIST
            }
        }
        is ComicListType.SearchByGenre -> PageType.SEARCH_GENRE
        is ComicListType.SearchByTag -> PageType.SEARCH_TAG
        is ComicListType.SearchNewArrivals ->  PageType.HOME_SHOWMORE_NEW_CONTENT
        is ComicListType.SearchResult ->  PageType.SEARCH_KEYWORD
    }
}
