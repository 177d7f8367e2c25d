/*
 * Writes the given episode history model to the episode repository unchanged and returns None. Any
 * failure from the insert propagates to the caller.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.model.episode.EpisodeHistoryModel
import jp.co.galnorex.cwapp.repository.EpisodeRepository
import jp.co.galnorex.cwapp.usecase.None
import jp.co.galnorex.cwapp.usecase.SaveEpisodeHistory

class SaveEpisodeHistoryImpl(
    private val _episodeRepository: EpisodeRepository
) : SaveEpisodeHistory {
    override suspend fun execute(input: EpisodeHistoryModel): None {
        _episodeRepository.insertEpisodeHistory(input)
        return None
    }
}
