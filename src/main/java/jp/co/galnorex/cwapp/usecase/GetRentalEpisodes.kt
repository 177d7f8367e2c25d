/*
 * Declares a use case that returns rental episode headlines. Its request carries only an offset
 * and is built through the companion factory.
 */
package jp.co.galnorex.cwapp.usecase

import jp.co.galnorex.cwapp.model.episode.RentalEpisodeHeadLineModel

interface GetRentalEpisodes :
    UseCase<GetRentalEpisodes.GetRentalEpisodesRequest, List<RentalEpisodeHeadLineModel>> {
    companion object {
        fun request(offset: Int): GetRentalEpisodesRequest {
            return GetRentalEpisodesRequest(offset)
        }
    }

    data class GetRentalEpisodesRequest(val offset: Int) : UseCase.Request
}
