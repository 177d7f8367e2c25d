/*
 * Removes the dog-ear for a manuscript's episode, passing only its episode id to the episode
 * repository.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.model.episode.ManuscriptModel
import jp.co.galnorex.cwapp.repository.EpisodeRepository
import jp.co.galnorex.cwapp.usecase.DeleteEpisodeDogEar

class DeleteEpisodeDogEarImpl(
    private val _episodeRepository: EpisodeRepository
) : DeleteEpisodeDogEar {

    override suspend fun execute(input: ManuscriptModel) {
        _episodeRepository.deleteDogEar(input.episodeId)
    }
}
