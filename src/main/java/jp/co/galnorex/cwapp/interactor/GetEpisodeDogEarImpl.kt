/*
 * Looks up the saved dog-ear position for a manuscript's episode, keyed only by its episode id.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.model.episode.ManuscriptModel
import jp.co.galnorex.cwapp.repository.EpisodeRepository
import jp.co.galnorex.cwapp.usecase.GetEpisodeDogEar

class GetEpisodeDogEarImpl(
    private val _episodeRepository: EpisodeRepository
): GetEpisodeDogEar {

    override suspend fun execute(input: ManuscriptModel): Int {
        // A null from the repository becomes 0, so an episode with no stored dog-ear reads as 0.
        return _episodeRepository.getDogEar(input.episodeId) ?: 0
    }
}
