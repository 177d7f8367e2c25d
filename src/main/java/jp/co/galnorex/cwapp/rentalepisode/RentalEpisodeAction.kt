/*
 * Actions for the rental episode screen: Loading and Rent carry no payload, Data delivers the
 * rental model with its reward ad unit, and Error pairs an AppError with the failing action.
 */
package jp.co.galnorex.cwapp.rentalepisode

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.model.AdMobModel
import jp.co.galnorex.cwapp.model.rental.RentalEpisodeModel
import jp.co.galnorex.cwapp.redux.Action

sealed class RentalEpisodeAction : Action {

    data object Loading : RentalEpisodeAction()

    data object Rent : RentalEpisodeAction()

    data class Data(
        val rentalModel: RentalEpisodeModel,
        val videoRewardAdUnit: AdMobModel,
    ) : RentalEpisodeAction()

    data class Error(
        val error: AppError,
        val action: Action,
    ) : RentalEpisodeAction()

}
