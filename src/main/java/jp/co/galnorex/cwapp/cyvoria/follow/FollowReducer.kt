/*
 * Turns each FollowAction into the next FollowState by copying the old one, so fields an action
 * doesn't set are kept, and an Error leaves the shown list in place.
 */
package jp.co.galnorex.cwapp.cyvoria.follow

import jp.co.galnorex.cwapp.pagedsource.addNextPage
import jp.co.galnorex.cwapp.pagedsource.hasNextPage
import jp.co.galnorex.cwapp.redux.Reducer
import jp.co.galnorex.cwapp.redux.Status

object FollowReducer : Reducer<FollowAction, FollowState> {
    override fun reduce(action: FollowAction, state: FollowState): FollowState = when (action) {
        // Init only marks the state successful and leaves any list as it is.
        FollowAction.Init -> state.copy(status = Status.Success)
        FollowAction.Loading -> state.copy(status = Status.Processing)
        is FollowAction.Error -> state.copy(status = Status.Failure(action.error, action.action))
        is FollowAction.Refresh -> state.copy(
            status = Status.Success,
            hasUpdate = false,
            hasNextPage = action.data.hasNextPage(),
            pagedList = action.data
        )

        // The flag stays set until the next Refresh clears it; LoadMore leaves it unchanged.
        // LoadMore's hasNextPage comes from the new page alone, while its items are merged into
        // the old list by comic id.
        FollowAction.UpdateFollow -> state.copy(hasUpdate = true)
        is FollowAction.LoadMore -> state.copy(
            status = Status.Success,
            hasNextPage = action.data.hasNextPage(),
            pagedList = state.pagedList.addNextPage(action.data, ComicIdSelector)
        )
    }
}
