/*
 * Saves the chosen episode sort order in the local DAO, keyed by episode id.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.model.EpisodeSortOrderModel
import jp.co.galnorex.cwapp.repositoryimpl.repository.EpisodeRepositoryImpl

class SaveEpisodeSortOrderTask {
    suspend fun run(
        repository: EpisodeRepositoryImpl,
        episodeId: String,
        sortOrderModel: EpisodeSortOrderModel,
    ) {
        // Only the model's query parameter value is written, not the model itself.
        repository._appDao.insertOrReplaceEpisodeSortOrder(
            episodeId,
            sortOrderModel.queryParameter,
        )
    }
}
