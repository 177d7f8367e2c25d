/*
 * Produces the actions for opening the rental-episode screen as a cold Flow: Loading first, then
 * one Data action after the episode, the coin balance and a reward-ad unit are fetched one after
 * another through the creator's use cases. Nothing runs until the Flow is collected, and an
 * exception from any use case ends the Flow before Data.
 */
package jp.co.galnorex.cwapp.rentalepisode

import jp.co.galnorex.cwapp.model.rental.RentalEpisodeModel
import jp.co.galnorex.cwapp.usecase.GetEpisode
import jp.co.galnorex.cwapp.usecase.GetVideoRewardAdUnit
import jp.co.galnorex.cwapp.usecase.None
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RentalEpisodeLoadFlow(
    private val creator: RentalEpisodeActionCreator,
    private val episodeId: String,
    private val production: Boolean
) {
    fun toFlow(): Flow<RentalEpisodeAction> = flow {
        emit(RentalEpisodeAction.Loading)

        val episodeHeadLineModel =
            creator._getEpisode.execute(GetEpisode.request(episodeId))
        val coinBalanceModel =
            creator._getCoinBalance.execute(None)

        // The production flag picks the ad unit request: false asks for the develop unit, true for
        // the production unit.
        val admobModel =
            if (!production) creator._getVideoRewardAdUnit.execute(GetVideoRewardAdUnit.requestDevelopAdUnit()) else
                creator._getVideoRewardAdUnit.execute(GetVideoRewardAdUnit.requestProductionAdUnit())

        emit(RentalEpisodeAction.Data(
            RentalEpisodeModel.of(
                episodeHeadLineModel,
                coinBalanceModel
            ),
            admobModel
        ))
    }
}
