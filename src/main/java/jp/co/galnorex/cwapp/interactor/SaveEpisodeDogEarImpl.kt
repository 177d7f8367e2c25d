/*
 * Stores a dog-ear for an episode by passing the episode id and the reading page's index to the
 * episode repository.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.usecase.SaveEpisodeDogEar.SaveEpisodeDogEarRequest
import jp.co.galnorex.cwapp.repository.EpisodeRepository
import jp.co.galnorex.cwapp.usecase.SaveEpisodeDogEar

class SaveEpisodeDogEarImpl(
    private val _episodeRepository: EpisodeRepository
) : SaveEpisodeDogEar {
    override suspend fun execute(input: SaveEpisodeDogEarRequest) {
        // Only the page index is stored, not the page object.
        _episodeRepository.saveDogEar(input.episodeId, input.readingPage.index)
    }
}
