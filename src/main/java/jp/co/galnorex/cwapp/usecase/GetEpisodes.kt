/*
 * Declares the use case that returns one page of episode headlines for a comic, with the sort
 * order chosen by the caller.
 */
package jp.co.galnorex.cwapp.usecase

import jp.co.galnorex.cwapp.model.EpisodeSortOrderModel
import jp.co.galnorex.cwapp.model.comic.ComicModel
import jp.co.galnorex.cwapp.model.episode.EpisodeHeadLineModel

interface GetEpisodes : UseCase<GetEpisodes.GetEpisodesRequest, List<EpisodeHeadLineModel>> {

    companion object {
        /**
         * The arguments pass through unchanged, and nothing here checks their range, so a negative
         * or zero offset or limit reaches the implementation as given.
         */
        fun request(comic: ComicModel, offset: Int, limit: Int, sort: EpisodeSortOrderModel) =
            GetEpisodesRequest(comic, offset, limit, sort)
    }

    data class GetEpisodesRequest(
        val comic: ComicModel,
        val offset: Int,
        val limit: Int,
        val sort: EpisodeSortOrderModel
    ) : UseCase.Request
}
