/*
 * Builds asynchronous actions for the rental episode screen by passing the creator itself, whose
 * use cases and event tracker are internal fields, to a load flow or a rent flow. Each returned
 * AsyncAction creates its flow object only when execute is called, so actions can be created and
 * held before any work starts.
 */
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

class RentalEpisodeActionCreator(
    internal val _getEpisode: GetEpisode,
    internal val _getCoinBalance: GetCoinBalance,
    internal val _getVideoRewardAdUnit: GetVideoRewardAdUnit,
    internal val _rent: RentalEpisode,
    internal val _firebaseEventTracker: FirebaseEventTracker,
) {
    fun load(episodeId: String, isProduction: Boolean): AsyncAction {
        return object : AsyncAction {
            /**
             * Each execute call builds a new RentalEpisodeLoadFlow rather than reusing an earlier
             * one.
             */
            override fun execute(): Flow<Action> =
                RentalEpisodeLoadFlow(this@RentalEpisodeActionCreator, episodeId, isProduction).toFlow()
        }
    }

    fun rent(episode: EpisodeHeadLineModel, readingMethod: AvailableReadingMethodModel, comicCode: String, comicTitle: String): AsyncAction {
        return object : AsyncAction {
            override fun execute(): Flow<Action> =
                RentalEpisodeRentFlow(this@RentalEpisodeActionCreator, episode, readingMethod, comicCode, comicTitle).toFlow()
        }
    }
}
