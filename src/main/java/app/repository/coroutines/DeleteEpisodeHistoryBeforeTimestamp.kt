/*
 * Deletes episode history by timestamp, passing the caller's value unchanged to the episode DAO's
 * deletion query.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.repositoryimpl.repository.EpisodeRepositoryImpl

class DeleteEpisodeHistoryBeforeTimestamp(
    private val episodeRepository: EpisodeRepositoryImpl
) {
    suspend operator fun invoke(timeStamp: Long) {
        episodeRepository._appDao.deleteEpisodeHistoryBeforeTimestamp(timeStamp)
    }
}
