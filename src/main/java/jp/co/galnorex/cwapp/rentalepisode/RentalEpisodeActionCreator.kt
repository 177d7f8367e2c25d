package jp.co.galnorex.cwapp.rentalepisode

import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.model.episode.AvailableReadingMethodModel
import jp.co.galnorex.cwapp.model.episode.EpisodeHeadLineModel
import jp.co.galnorex.cwapp.redux.Action
import jp.co.galnorex.cwapp.redux.AsyncAction
import jp.co.galnorex.cwapp.usecase.GetCoinBalance
import jp.co.galnorex.cwapp.usecase.GetEpisode
import jp.co.galnorex.cwapp.usecase.GetVideoRewardAdUnit
import jp.co.galnorex.cwapp.usecase.RentalEpisode

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RentalEpisodeActionCreator(
    private val _getEpisode: GetEpisode,
    private val _getCoinBalance: GetCoinBalance,
    private val _getVideoRewardAdUnit: GetVideoRewardAdUnit,
    private val _rent: RentalEpisode,
    private val _firebaseEventTracker: FirebaseEventTracker,
) {
    fun load(episodeId: String, isProduction: Boolean): AsyncAction {
        return object : AsyncAction {
            override fun execute(): Flow<Action> = flow {
                // Loading comes first so the status is Processing while the calls run.
                emit(RentalEpisodeAction.Loading)
                // Both calls must return before Data is emitted; if either throws, no Data
                // follows.
                val rentalModel = _getEpisode(episodeId)
                val videoRewardAdUnit = _getVideoRewardAdUnit(isProduction)
                emit(RentalEpisodeAction.Data(rentalModel, videoRewardAdUnit))
            }
        }
    }

    fun rent(episode: EpisodeHeadLineModel, readingMethod: AvailableReadingMethodModel, comicCode: String, comicTitle: String): AsyncAction {
        return object : AsyncAction {
            override fun execute(): Flow<Action> = flow {
                emit(RentalEpisodeAction.Loading)
                _rent(episode, readingMethod)
                // The rental event is tracked only after _rent returns, and Rent is emitted only
                // after tracking.
                _firebaseEventTracker.sendRentalEvent(comicCode, comicTitle, episode)
                emit(RentalEpisodeAction.Rent)
            }
        }
    }
}
