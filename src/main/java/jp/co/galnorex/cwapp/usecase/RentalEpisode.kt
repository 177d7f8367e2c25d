/*
 * Declares a use case whose request pairs an episode with a chosen reading method, yielding None
 * rather than a model.
 */
package jp.co.galnorex.cwapp.usecase

import jp.co.galnorex.cwapp.model.episode.AvailableReadingMethodModel
import jp.co.galnorex.cwapp.model.episode.EpisodeModel

interface RentalEpisode : UseCase<RentalEpisode.RentalEpisodeRequest, None> {

    data class RentalEpisodeRequest(val episode: EpisodeModel, val readingMethod: AvailableReadingMethodModel) : UseCase.Request

    companion object {
        /**
         * Factory mirroring the constructor, so callers need not name the nested request type.
         */
        fun request(episode: EpisodeModel, readingMethod: AvailableReadingMethodModel): RentalEpisodeRequest =
            RentalEpisodeRequest(episode, readingMethod)
    }
}
