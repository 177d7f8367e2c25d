/*
 * Renders the episode list screen. A failed load shows a scrollable network error with retry;
 * otherwise it shows a header with the episode count, sort buttons and tabs, above a horizontal
 * pager of episode pages. The constructor takes the store, state holders and navigator, and invoke
 * reads screenState on each composition. The header's handlers and the page content share the same
 * pagerState, screenState and shouldScrollListToTop objects, so a change made through one is seen
 * by the others.
 */
package jp.co.galnorex.cwapp.android.ui.list.episodes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode.RentalEpisodeDialogState
import jp.co.galnorex.cwapp.android.components.error.NetworkError
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.episodes.EpisodesActionCreator
import jp.co.galnorex.cwapp.episodes.EpisodesState
import jp.co.galnorex.cwapp.episodes.EpisodesStore
import jp.co.galnorex.cwapp.model.comic.ComicDetailModel
import jp.co.galnorex.cwapp.redux.ext.isError
import kotlinx.coroutines.CoroutineScope

/**
 * Holds everything the screen needs as constructor values, so the caller builds the instance and
 * then calls it like a composable function.
 */
class EpisodeListScreenContent(
    private val modifier: Modifier,
    private val screenState: State<EpisodesState>,
    private val episodesStore: EpisodesStore,
    private val comicId: String,
    private val actionCreator: Lazy<EpisodesActionCreator>,
    private val initialTab: Int,
    private val pagerState: PagerState,
    private val coroutineScope: CoroutineScope,
    private val shouldScrollListToTop: MutableState<Boolean>,
    private val isRefreshing: MutableState<Boolean>,
    private val rentalDialogState: RentalEpisodeDialogState,
    private val comicDetail: ComicDetailModel,
    private val titleText: String,
    private val navigator: MainNavigator
) {
    /**
     * Reading screenState.value here subscribes this composition to the store's state, so any new
     * EpisodesState recomposes the whole screen.
     */
    @Composable
    operator fun invoke() {
        // Only an error status swaps out the screen; every other status, including loading, shows
        // the header and pager.
        if (screenState.value.status.isError()) {
            // Error view fills the screen and stays scrollable
            NetworkError(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                // Retry reloads the whole screen: the page ranges, then each page.
                episodesStore.dispatch(actionCreator.value.load(comicId))
            }
        } else {
            // The caller's modifier is applied only in this branch; the error view above starts
            // from a bare Modifier.
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .background(CWTheme.colorScheme.backgroundPrimary),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Both sort buttons get the same store, scope, state and pager; the tab click
                // scrolls the pager in coroutineScope because animateScrollToPage suspends and
                // this callback does not.
                EpisodeListHeader(
                    episodeCount = screenState.value.totalCount,
                    sortOrder = screenState.value.sort,
                    pages = screenState.value.pages,
                    showTabs = screenState.value.showTabs,
                    pagerState = pagerState,
                    onSortAscClicked = EpisodeSortToggleHandler(
                        episodesStore, comicId, coroutineScope,
                        screenState, actionCreator, pagerState, shouldScrollListToTop, true
                    ),
                    onSortDescClicked = EpisodeSortToggleHandler(
                        episodesStore, comicId, coroutineScope,
                        screenState, actionCreator, pagerState, shouldScrollListToTop, false
                    ),
                    onTabClicked = PagerPageChangeHandler(coroutineScope, pagerState)
                )

                // Built once per composition and called for every pager page, so all pages share
                // the same screenState, refresh flag and dialog state.
                val pageContent = EpisodePagerContent(
                    titleText,
                    shouldScrollListToTop,
                    screenState,
                    isRefreshing,
                    rentalDialogState,
                    comicDetail,
                    comicId,
                    navigator
                )
                // Uses the same pagerState as the header tabs and sort handlers, so swipes and tab
                // clicks move one shared page index; the page count also comes from pagerState.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize()
                ) { page ->
                    pageContent(this, page)
                }
            }
        }
    }
}
