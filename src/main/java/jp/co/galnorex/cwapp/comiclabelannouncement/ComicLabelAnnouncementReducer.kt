/*
 * Pure reducer that returns a copied state for each announcement action. Only the two page actions
 * change pagedList and hasNextPage, while Loading and Error change just the status.
 */
package jp.co.galnorex.cwapp.comiclabelannouncement

import jp.co.galnorex.cwapp.pagedsource.addNextPage
import jp.co.galnorex.cwapp.pagedsource.hasNextPage
import jp.co.galnorex.cwapp.redux.Reducer
import jp.co.galnorex.cwapp.redux.Status

object ComicLabelAnnouncementReducer : Reducer<ComicLabelAnnouncementAction, ComicLabelAnnouncementState> {
    /**
     * LoadMore merges the page into the existing pagedList through addNextPage, keyed by each
     * item's id, whereas Refresh discards the old list. In both, hasNextPage is computed from the
     * fetched page alone, not from the combined list.
     */
    override fun reduce(action: ComicLabelAnnouncementAction, state: ComicLabelAnnouncementState): ComicLabelAnnouncementState = when(action) {
        is ComicLabelAnnouncementAction.Loading -> state.copy(status = Status.Processing)
        is ComicLabelAnnouncementAction.Error -> state.copy(status = Status.Failure(action.error, action.action))
        is ComicLabelAnnouncementAction.LoadMore -> state.copy(
            status = Status.Success,
            hasNextPage = action.data.hasNextPage(),
            pagedList = state.pagedList.addNextPage(action.data) { it.id }
        )
        is ComicLabelAnnouncementAction.Refresh -> state.copy(
            status = Status.Success,
            hasNextPage = action.data.hasNextPage(),
            pagedList = action.data
        )
    }
}
