/*
 * Defines every action the rental reducer handles: starting a load, replacing or appending the
 * list, init, errors and an update flag.
 */
package jp.co.galnorex.cwapp.cyvoria.rental

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.model.episode.RentalEpisodeHeadLineModel
import jp.co.galnorex.cwapp.redux.Action

sealed class RentalAction : Action {
    data object Loading : RentalAction()
    data class Refresh(val data: List<RentalEpisodeHeadLineModel>) : RentalAction()
    data class LoadMore(val data: List<RentalEpisodeHeadLineModel>) : RentalAction()
    data object Init : RentalAction()

    /**
     * Carries the action that failed next to its error, and the reducer keeps both inside
     * Status.Failure.
     */
    data class Error(val error: AppError, val action: Action) : RentalAction()
    data object UpdateRental : RentalAction()
}
