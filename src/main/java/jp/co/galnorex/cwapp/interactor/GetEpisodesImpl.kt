/*
 * Fetches a page of episode headlines for a comic, delegating paging and sorting to the episode
 * repository.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.model.episode.EpisodeHeadLineModel
import jp.co.galnorex.cwapp.repository.EpisodeRepository
import jp.co.galnorex.cwapp.usecase.GetEpisodes

class GetEpisodesImpl(
    private val _episodeRepository: EpisodeRepository,
) : GetEpisodes {

    override suspend fun execute(input: GetEpisodes.GetEpisodesRequest): List<EpisodeHeadLineModel> {
        // Arguments are positional, in the order comic id, offset, limit, then sort. If offset and
        // limit share a type, swapping them would still compile, so keep this order.
        return _episodeRepository.getEpisodes(
            input.comic.comicId,
            input.offset,
            input.limit,
            input.sort
        )
    }
}
