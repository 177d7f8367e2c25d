/*
 * Suspend use case that deletes all stored episode sort orders through the episode repository's
 * DAO.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.repositoryimpl.repository.EpisodeRepositoryImpl

class DeleteAllEpisodeSortOrder(
    private val episodeRepository: EpisodeRepositoryImpl
) {
    suspend operator fun invoke() {
        episodeRepository._appDao.deleteAllEpisodeSortOrder()
    }
}
