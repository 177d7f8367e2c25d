/*
 * Deletes episode history recorded before the given timestamp through the episode repository, then
 * returns None as an empty result.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.repository.EpisodeRepository
import jp.co.galnorex.cwapp.usecase.DeleteEpisodeHistory
import jp.co.galnorex.cwapp.usecase.None

class DeleteEpisodeHistoryImpl(
    private val _episodeRepository: EpisodeRepository
) : DeleteEpisodeHistory {

    override suspend fun execute(input: Long): None {
        _episodeRepository.deleteEpisodeHistoryBeforeTimestamp(input)
        return None
    }
}
