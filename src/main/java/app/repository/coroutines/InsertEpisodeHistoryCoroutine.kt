/*
 * Passes an episode history model unchanged to the app DAO's insert call, suspending until it
 * returns.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.model.episode.EpisodeHistoryModel
import jp.co.galnorex.cwapp.repositoryimpl.repository.EpisodeRepositoryImpl

internal suspend fun EpisodeRepositoryImpl.insertEpisodeHistory(episodeHistory: EpisodeHistoryModel) {
    _appDao.insertEpisodeHistory(episodeHistory)
}
