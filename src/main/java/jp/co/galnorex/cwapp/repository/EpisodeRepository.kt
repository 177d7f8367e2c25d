/*
 * Declares suspend episode operations: single and paged fetches with a sort order, per-episode
 * dog-ears, a saved sort order per comic, and reading history read and pruned by a Long timestamp.
 */
package jp.co.galnorex.cwapp.repository

import jp.co.galnorex.cwapp.model.EpisodeSortOrderModel
import jp.co.galnorex.cwapp.model.episode.EpisodeHeadLineModel
import jp.co.galnorex.cwapp.model.episode.EpisodeHistoryModel

interface EpisodeRepository {

    suspend fun getEpisode(episodeId: String): EpisodeHeadLineModel
    suspend fun getEpisodes(comicId: String, offset: Int, limit: Int, sort: EpisodeSortOrderModel): List<EpisodeHeadLineModel>

    /**
     * A dog-ear is kept as a single page index per episode id; null when none is saved.
     */
    suspend fun getDogEar(episodeId: String): Int?
    suspend fun saveDogEar(episodeId: String, pageIndex: Int)
    /**
     * Removes one episode's dog-ear; deleteAllDogEar clears all of them.
     */
    suspend fun deleteDogEar(episodeId: String)
    suspend fun deleteAllDogEar()

    suspend fun getEpisodeSortOrder(comicId: String): EpisodeSortOrderModel
    suspend fun saveEpisodeSortOrder(comicId: String, episodeSortOrder: EpisodeSortOrderModel)
    suspend fun deleteAllEpisodeSortOrder()

    /**
     * The select and delete calls take the same kind of cut-off, so one timestamp can read older
     * entries and then prune them.
     */
    suspend fun selectAllEpisodeHistoryBefore(timestamp: Long): List<EpisodeHistoryModel>
    suspend fun deleteEpisodeHistoryBeforeTimestamp(timestamp: Long)
    suspend fun deleteAllEpisodeHistory()
    suspend fun insertEpisodeHistory(episodeHistory: EpisodeHistoryModel)
}
