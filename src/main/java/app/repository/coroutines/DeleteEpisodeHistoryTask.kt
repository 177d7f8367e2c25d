/*
 * Wraps one suspend call that deletes all episode history rows through the repository's DAO.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.repositoryimpl.repository.EpisodeRepositoryImpl

/**
 * 読み進めた話情報を全て削除する
 */
class DeleteEpisodeHistoryTask(
    private val episodeRepository: EpisodeRepositoryImpl,
) {
    suspend fun execute() {
        episodeRepository._appDao.deleteAllEpisodeHistory()
    }
}
