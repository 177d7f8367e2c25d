/*
 * Saves an episode's page number through the DAO's insert-or-replace call, widening it to Long.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.repositoryimpl.repository.EpisodeRepositoryImpl

internal suspend fun EpisodeRepositoryImpl.insertEpisodeDogEar(episodeId: String, pageNum: Int) {
    _appDao.insertOrReplaceEpisodeDogEar(episodeId, pageNum.toLong())
}
