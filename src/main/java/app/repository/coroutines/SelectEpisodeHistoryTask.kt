/*
 * Passes a cutoff timestamp to the local DAO's episode history query. Each returned entity is
 * mapped to an episode history model, in the DAO's order.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.repositoryimpl.mapper.episode.toEpisodeHistoryModel
import jp.co.galnorex.cwapp.repositoryimpl.repository.EpisodeRepositoryImpl

class SelectEpisodeHistoryTask {
    suspend fun run(
        repository: EpisodeRepositoryImpl,
        beforeTimestamp: Long,
    ) =
        repository._appDao.selectAllEpisodeHistoryBefore(beforeTimestamp)
            .map { entity -> entity.toEpisodeHistoryModel() } // モデルに変換
}
