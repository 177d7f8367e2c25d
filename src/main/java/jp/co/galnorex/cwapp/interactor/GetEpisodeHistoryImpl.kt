/*
 * Passes the Long input unchanged to the episode repository's selectAllEpisodeHistoryBefore and
 * returns its list of history entries. This layer does no filtering or error handling.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.model.episode.EpisodeHistoryModel
import jp.co.galnorex.cwapp.repository.EpisodeRepository
import jp.co.galnorex.cwapp.usecase.GetEpisodeHistory

class GetEpisodeHistoryImpl(
    private val _episodeRepository: EpisodeRepository
): GetEpisodeHistory {
    override suspend fun execute(input: Long): List<EpisodeHistoryModel> {
        return _episodeRepository.selectAllEpisodeHistoryBefore(input)
    }
}
