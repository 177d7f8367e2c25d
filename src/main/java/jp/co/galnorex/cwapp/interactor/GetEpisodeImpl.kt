/*
 * Fetches one episode headline from the episode repository using the request's episode id. The
 * model is returned as given, and repository failures propagate unwrapped.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.model.episode.EpisodeHeadLineModel
import jp.co.galnorex.cwapp.repository.EpisodeRepository
import jp.co.galnorex.cwapp.usecase.GetEpisode

class GetEpisodeImpl(
    private val _episodeRepository: EpisodeRepository,
) : GetEpisode {

    override suspend fun execute(input: GetEpisode.GetEpisodeRequest): EpisodeHeadLineModel {
        return _episodeRepository.getEpisode(input.episodeId)
    }
}
