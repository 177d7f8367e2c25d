/*
 * Suspending task that removes all episode dog-ear rows through the episode repository's _appDao
 * and returns nothing.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.repositoryimpl.repository.EpisodeRepositoryImpl

internal class DeleteAllEpisodeDogEarsTask(private val episodeRepository: EpisodeRepositoryImpl) {

    suspend operator fun invoke() {
        episodeRepository.run { _appDao.deleteAllEpisodeDogEar() }
    }
}
