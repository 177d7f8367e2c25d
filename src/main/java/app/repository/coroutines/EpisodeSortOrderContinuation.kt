package app.repository.coroutines

import jp.co.galnorex.cwapp.model.EpisodeSortOrderModel
import jp.co.galnorex.cwapp.repositoryimpl.mapper.toEpisodeSortOrderModel
import jp.co.galnorex.cwapp.repositoryimpl.repository.EpisodeRepositoryImpl

// Falls back to ascending order when no stored sort order exists for the work
suspend fun EpisodeSortOrderContinuation(repository: EpisodeRepositoryImpl, workId: String): EpisodeSortOrderModel = repository._appDao.getEpisodeSortOrder(workId)?.toEpisodeSortOrderModel() ?: EpisodeSortOrderModel.ASC
