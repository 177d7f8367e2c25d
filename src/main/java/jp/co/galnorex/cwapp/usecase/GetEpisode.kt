/*
 * Declares the use case that returns one episode headline, looked up by an episode id string
 * wrapped in GetEpisodeRequest.
 */
package jp.co.galnorex.cwapp.usecase

import jp.co.galnorex.cwapp.model.episode.EpisodeHeadLineModel

interface GetEpisode : UseCase<GetEpisode.GetEpisodeRequest, EpisodeHeadLineModel> {

    companion object {
        fun request(episodeId: String) = GetEpisodeRequest(episodeId)
    }

    data class GetEpisodeRequest(val episodeId: String) : UseCase.Request
}
