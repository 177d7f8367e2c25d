/*
 * Renders one pager page of the episode list by passing EpisodeListPage the shared refresh flag,
 * the current sort and the scroll-to-top flag. Tapping an episode opens the rental dialog for this
 * comic, and the onScrolledPosition callback sets the shared flag back to false.
 */
package jp.co.galnorex.cwapp.android.ui.list.episodes

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode.RentalEpisodeDialogState
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.episodes.EpisodesState
import jp.co.galnorex.cwapp.model.comic.ComicDetailModel

internal class EpisodePagerContent(
    private val screenTitle: String,
    private val shouldScrollListToTop: MutableState<Boolean>,
    private val screenState: State<EpisodesState>,
    private val isRefreshing: MutableState<Boolean>,
    private val rentalEpisodeDialogState: RentalEpisodeDialogState,
    private val comicDetail: ComicDetailModel?,
    private val comicCode: String,
    private val mainNavigator: MainNavigator,
) {
    /**
     * Takes the pager scope and page index; page must be a valid index into pages or the lookup
     * throws.
     */
    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        // The page data is read once and kept for this page.
        val data = remember {
            // With no key, later changes to pages in the store do not reach this page while it
            // stays composed.
            screenState.value.pages[page]
        }
        // The reset lambda is remembered so each recomposition passes the same instance.
        EpisodeListPage(
            reload = isRefreshing.value,
            comicId = comicCode,
            page = data,
            sortOrder = screenState.value.sort,
            scrollToTop = shouldScrollListToTop.value,
            onEpisodeClicked = { episode ->
                rentalEpisodeDialogState.showDialog(
                    comicId = comicCode,
                    comicCode = comicDetail?.comicCode.orEmpty(),
                    comicTitle = screenTitle,
                    episodeId = episode.episodeId
                )
            },
            onScrolledPosition = remember { { shouldScrollListToTop.value = false } },
        )
    }
}
