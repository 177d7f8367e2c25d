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
import jp.co.galnorex.cwapp.episodes.EpisodesStore
import jp.co.galnorex.cwapp.model.comic.ComicDetailModel
import jp.co.galnorex.cwapp.redux.ext.isError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The state holders and the pager state are passed in rather than remembered here, so they live as
 * long as the caller keeps them.
 */
class EpisodeListScreenContent(
    private val modifier: Modifier,
    private val screenState: State<EpisodeListScreenState>,
    private val episodesStore: EpisodesStore,
    private val comicId: String,
    private val retryAction: Lazy<() -> Unit>,
    private val initialTab: Int,
    private val pagerState: PagerState,
    private val coroutineScope: CoroutineScope,
    private val selectedEpisodeState: MutableState<Boolean>,
    private val dialogVisibleState: MutableState<Boolean>,
    private val rentalDialogState: RentalEpisodeDialogState,
    private val comicDetail: ComicDetailModel,
    private val titleText: String,
    private val navigator: MainNavigator
) {
    /**
     * Calling the instance like a function emits the screen. Reading screenState.value here makes
     * it recompose whenever the state changes.
     */
    @Composable
    operator fun invoke() {
        // Any error status replaces the whole screen, header and pager included, with the retry
        // view.
        if (screenState.value.status.isError()) {
            // Error view fills the screen and stays scrollable
            NetworkError(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                // retryAction is passed on as the Lazy, without being evaluated here.
                retryEpisodes(episodesStore, comicId, retryAction)
            }
        } else {
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .background(CWTheme.colorScheme.backgroundPrimary),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Both the sort toggle and tab clicks receive the same store, scope, state and
                // pager arguments. The pager scroll is launched in coroutineScope because
                // animateScrollToPage suspends and this callback does not.
                EpisodeListHeader(
                    onSortToggle = {
                        episodeSortToggle(
                            episodesStore, comicId, coroutineScope,
                            screenState, retryAction, pagerState, selectedEpisodeState
                        )
                    },
                    onTabClick = {
                        episodePagerTabClick(
                            episodesStore, comicId, coroutineScope,
                            screenState, retryAction, pagerState, selectedEpisodeState
                        )
                    },
                    onPageChanged = { page: Int ->
                        coroutineScope.launch { pagerState.animateScrollToPage(page) }
                    },
                    initialTab = initialTab,
                    sort = screenState.value.sort,
                    pages = screenState.value.pages,
                    showTabs = screenState.value.showTabs,
                    pagerState = pagerState
                )

                // Header and pager share one pagerState, so a tab tap and a swipe move the same
                // page index.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize()
                ) { page ->
                    EpisodeListPageContent(
                        comicId = comicId,
                        selectedEpisodeState = selectedEpisodeState,
                        screenState = screenState,
                        dialogVisibleState = dialogVisibleState,
                        rentalDialogState = rentalDialogState,
                        comicDetail = comicDetail,
                        titleText = titleText,
                        navigator = navigator
                    )
                }
            }
        }
    }
}
