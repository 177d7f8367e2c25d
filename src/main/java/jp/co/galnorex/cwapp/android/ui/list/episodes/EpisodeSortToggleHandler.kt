/*
 * Handles one sort button; toAscending fixes which order it asks for. When invoked as a
 * no-argument function it reads the current sort, and only if that is the opposite order does it
 * dispatch a saveSort action and then launch a jump of the pager to page zero that also sets the
 * shared scroll-to-top flag to true. If the state already holds the requested order, nothing is
 * dispatched or scrolled.
 */
package jp.co.galnorex.cwapp.android.ui.list.episodes

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.episodes.EpisodesActionCreator
import jp.co.galnorex.cwapp.episodes.EpisodesState
import jp.co.galnorex.cwapp.episodes.EpisodesStore
import jp.co.galnorex.cwapp.model.EpisodeSortOrderModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class EpisodeSortToggleHandler(
    private val store: EpisodesStore,
    private val comicCode: String,
    private val coroutineScope: CoroutineScope,
    private val screenState: State<EpisodesState>,
    private val episodeListViewModel: Lazy<EpisodesActionCreator>,
    private val pagerState: PagerState,
    private val shouldScrollListToTop: MutableState<Boolean>,
    private val toAscending: Boolean,
) : Function0<Unit> {

    override fun invoke() {
        toggleSort()
    }

    // Switches only when the current order is the opposite of the requested one.
    private fun toggleSort() {
        // Read at tap time, so the check uses the latest state value.
        val currentOrder = screenState.value.sort
        if (toAscending) {
            if (currentOrder == EpisodeSortOrderModel.DESC) {
                // The lazy action creator is first touched here, so it is only created once a
                // switch actually happens.
                store.dispatch(
                    episodeListViewModel.value.saveSort(
                        comicCode,
                        EpisodeSortOrderModel.ASC,
                    )
                )
                // Launched because scrollToPage suspends; the scroll starts only after dispatch
                // has returned.
                coroutineScope.launch {
                    ScrollPagerToFirstPageSetFlag(pagerState, shouldScrollListToTop)
                }
            }
        } else if (currentOrder == EpisodeSortOrderModel.ASC) {
            store.dispatch(
                episodeListViewModel.value.saveSort(
                    comicCode,
                    EpisodeSortOrderModel.DESC,
                )
            )
            coroutineScope.launch {
                ScrollPagerToFirstPageClearFlag(pagerState, shouldScrollListToTop)
            }
        }
    }
}
