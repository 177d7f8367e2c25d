/*
 * Renders a daily genre ranking section: a headline, a looping tab row of ranking categories, and
 * a horizontal pager with one ranking page per category. The tab row and the pager share one pager
 * state. The selected tab is the current page modulo the category count, and a tab click scrolls
 * the pager by the distance between tabs. Each page has its own store keyed by the category's
 * rawValue. A page loads its ranking only while its list is empty, shows at most five comics, and
 * offers a full-ranking button once a load succeeds with comics.
 */
package jp.co.galnorex.cwapp.android.ui.home.genreranking

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.InfiniteLoopTabView
import jp.co.galnorex.cwapp.android.components.button.ShadowedFullWidthButton
import jp.co.galnorex.cwapp.android.components.list.BasicGenreRankingComics
import jp.co.galnorex.cwapp.android.ext.rememberLoopPagerState
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.homerankinglist.HomeRankingListActionCreator
import jp.co.galnorex.cwapp.homerankinglist.HomeRankingListStore
import jp.co.galnorex.cwapp.model.RankingCategoryModel
import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel
import jp.co.galnorex.cwapp.redux.Status
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.inject
import ui.homeranking.ComicClickHandler

/**
 * 各ジャンル毎のランキング
 *
 * @param rankingCategories ランキングカテゴリリスト
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HomeGenreRanking(
    rankingCategories: ImmutableList<RankingCategoryModel>,
    modifier: Modifier = Modifier,
    navigator: MainNavigator
) {
    val scope = rememberCoroutineScope()
    val firebaseEventTracker = inject<FirebaseEventTracker>(FirebaseEventTracker::class.java)

    val pagerState = rememberLoopPagerState(rankingCategories)
    // Index of the selected category within the looped pager
    val currentTabIndex = rememberSaveable(pagerState.currentPage) {
        // The key on currentPage recomputes this on every page change. With 4 categories, page 10
        // gives tab 2. The empty check keeps the modulo from dividing by zero.
        if (rankingCategories.isEmpty()) 0 else pagerState.currentPage % rankingCategories.size
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(CWTheme.colorScheme.blackFill)
        ) {
            Text(
                text = stringResource(id = R.string.ranking_daily_headline),
                modifier = Modifier.padding(CWTheme.dim.space16dp),
                style = CWTheme.typography.headlineS.copy(
                    color = CWTheme.colorScheme.textOnFill
                )
            )
        }

        InfiniteLoopTabView(
            tabs = rankingCategories,
            selectedIndex = currentTabIndex,
            onTabClick = { index ->
                scope.launch {
                    // The scroll is relative, so it stays within the current loop cycle instead of
                    // jumping to an absolute page. With the current page at 10 and tab 2 selected,
                    // clicking tab 0 targets 10 + 0 - 2 = 8.
                    pagerState.animateScrollToPage(pagerState.currentPage + index - currentTabIndex)
                }
            }
        )

        // Page indexes map back to categories by the same modulo as the tabs, so page 9 with 4
        // categories shows category 1.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth()
        ) { page ->
            val rankingCategory = rankingCategories[page % rankingCategories.size]
            // The full-ranking callback captures this page's category, so the navigator receives
            // the category that is on screen and not the selected tab.
            HomeGenreRankingPage(
                model = rankingCategory,
                onComicLinkButtonClick = ComicClickHandler(navigator, firebaseEventTracker),
                onNavigateToFullRankingClick = {
                    navigator.navigateToShowMoreRanking(rankingCategory)
                }
            )
        }
    }
}

/**
 * Keying the default store by model.rawValue gives each category its own store instance, so pages
 * do not share ranking state or overwrite each other's lists.
 */
@Composable
internal fun HomeGenreRankingPage(
    modifier: Modifier = Modifier,
    model: RankingCategoryModel,
    onComicLinkButtonClick: (comic: ComicOverviewModel) -> Unit,
    store: HomeRankingListStore = koinViewModel(key = model.rawValue),
    onNavigateToFullRankingClick: () -> Unit
) {
    val state = store.observeState().collectAsState()
    // The by delegate resolves the action creator on first use, inside the effect or the retry
    // callback.
    val homeRankingListActionCreator by inject<HomeRankingListActionCreator>(HomeRankingListActionCreator::class.java)

    // This runs again only when model changes. The emptiness check skips the load when the keyed
    // store already holds comics, for example when the page is swiped back into view.
    LaunchedEffect(model) {
        if (state.value.comics.isEmpty()) {
            store.dispatch(homeRankingListActionCreator.load(model))
        }
    }

    Column(
        modifier = modifier
            .height(COMICS_LIST_HEIGHT.dp)
            .background(CWTheme.colorScheme.backgroundPrimary),
        verticalArrangement = Arrangement.Top
    ) {
        val status = state.value.status
        // The store may hold more comics than this, but the home page shows only the first
        // MAX_ITEM_COUNT.
        val items = state.value.comics.take(MAX_ITEM_COUNT).toImmutableList()
        // The error callback dispatches the same load action again as a retry. isReloading is
        // always passed as false.
        BasicGenreRankingComics(
            onError = {
                store.dispatch(homeRankingListActionCreator.load(model))
            },
            isReloading = false,
            status = status,
            comics = items,
            onComicClicked = onComicLinkButtonClick
        )

        // Both conditions are needed: the button stays hidden while loading, on error, and when a
        // successful load returns no comics.
        if (state.value.status is Status.Success && state.value.comics.isNotEmpty()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = CWTheme.dim.space16dp,
                        top = CWTheme.dim.space24dp,
                        end = CWTheme.dim.space16dp
                    )
            ) {
                ShadowedFullWidthButton(
                    onClick = onNavigateToFullRankingClick,
                    content = {
                        FullRankingButton()
                    }
                )
            }
        }
    }
}

@Composable
private fun FullRankingButton() {
    Text(
        text = stringResource(id = R.string.home_today_genre_ranking_button),
    )
}

/**
 * Every pager page gets this fixed height, so pages with fewer comics leave blank space instead of
 * changing the pager's height.
 */
private const val COMICS_LIST_HEIGHT = 815
private const val MAX_ITEM_COUNT = 5
