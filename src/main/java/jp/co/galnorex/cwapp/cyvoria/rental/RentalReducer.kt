/*
 * Turns each rental action into a new state by copying the previous one, leaving the input
 * untouched. Refresh replaces the list and clears hasUpdate. LoadMore appends a page. Loading and
 * Error change only status. UpdateRental only raises hasUpdate.
 */
package jp.co.galnorex.cwapp.cyvoria.rental

import jp.co.galnorex.cwapp.pagedsource.addNextPage
import jp.co.galnorex.cwapp.pagedsource.hasNextPage
import jp.co.galnorex.cwapp.redux.Reducer
import jp.co.galnorex.cwapp.redux.Status

object RentalReducer : Reducer<RentalAction, RentalState> {

    override fun reduce(action: RentalAction, state: RentalState): RentalState {
        // The when is exhaustive over the sealed class, so any new RentalAction subtype needs a
        // branch here before this compiles.
        return when (action) {
            is RentalAction.Init -> {
                state.copy(
                    status = Status.Success,
                )
            }

            is RentalAction.Loading -> {
                state.copy(
                    status = Status.Processing,
                )
            }

            is RentalAction.Error -> {
                state.copy(
                    status = Status.Failure(action.error, action.action)
                )
            }

            is RentalAction.Refresh -> {
                state.copy(
                    status = Status.Success,
                    hasUpdate = false,
                    hasNextPage = action.data.hasNextPage(),
                    pagedList = action.data
                )
            }

            is RentalAction.LoadMore -> {
                // hasNextPage is taken from the new page alone, while pagedList merges that page
                // into the existing list through addNextPage with RentalEpisodeKeyMapper.
                state.copy(
                    status = Status.Success,
                    hasNextPage = action.data.hasNextPage(),
                    pagedList = state.pagedList.addNextPage(
                        action.data,
                        RentalEpisodeKeyMapper()
                    )
                )
            }

            is RentalAction.UpdateRental -> {
                // Status is not changed here, so a pending update flag does not affect a load
                // already in progress.
                state.copy(
                    hasUpdate = true
                )
            }
        }
    }
}
