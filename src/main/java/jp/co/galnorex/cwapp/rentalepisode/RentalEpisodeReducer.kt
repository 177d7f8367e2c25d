/*
 * Folds each RentalEpisodeAction into a new state by copy, so fields an action does not name keep
 * their previous values. For example, Error or Loading after Data keeps rentalModel and
 * videoRewardAdUnit, and no action here sets rentalSucceded back to false.
 */
package jp.co.galnorex.cwapp.rentalepisode

import jp.co.galnorex.cwapp.redux.Reducer
import jp.co.galnorex.cwapp.redux.Status

object RentalEpisodeReducer : Reducer<RentalEpisodeAction, RentalEpisodeState> {
    override fun reduce(action: RentalEpisodeAction, state: RentalEpisodeState): RentalEpisodeState {
        return when (action) {
            is RentalEpisodeAction.Loading -> state.copy(status = Status.Processing)
            is RentalEpisodeAction.Rent -> state.copy(
                status = Status.Success,
                rentalSucceded = true,
            )
            is RentalEpisodeAction.Data -> state.copy(
                status = Status.Success,
                rentalModel = action.rentalModel,
                videoRewardAdUnit = action.videoRewardAdUnit,
            )
            is RentalEpisodeAction.Error -> state.copy(
                status = Status.Failure(action.error, action.action),
            )
        }
    }
}
