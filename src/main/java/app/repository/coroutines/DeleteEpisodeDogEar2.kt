/*
 * Removes the stored dog-ear of one episode by handing its id straight to the episode DAO.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.repositoryimpl.repository.EpisodeRepositoryImpl

class DeleteEpisodeDogEar2(
    private val episodeRepository: EpisodeRepositoryImpl
) {
    suspend operator fun invoke(episodeId: String) {
        episodeRepository._appDao.deleteEpisodeDogEar(episodeId)
    }
}
