/*
 * Serves episode reads and writes for EpisodeRepository by moving each call onto Dispatchers.IO
 * and passing it to a task or function from the coroutines package. Most tasks receive this
 * repository itself. insertEpisodeHistory and saveDogEar pass only their arguments. Any exception
 * raised inside a block is rethrown by withContext to the caller.
 */
package jp.co.galnorex.cwapp.repositoryimpl.repository

import jp.co.galnorex.cwapp.bff.openapi.api.EpisodesApi
import jp.co.galnorex.cwapp.model.EpisodeSortOrderModel
import jp.co.galnorex.cwapp.model.episode.EpisodeHeadLineModel
import jp.co.galnorex.cwapp.model.episode.EpisodeHistoryModel
import jp.co.galnorex.cwapp.repository.EpisodeRepository
import jp.co.galnorex.cwapp.repositoryimpl.database.AppDao
import app.repository.coroutines.DeleteAllEpisodeDogEarsTask
import app.repository.coroutines.DeleteEpisodeHistoryTask
import app.repository.coroutines.DeleteAllEpisodeSortOrder
import app.repository.coroutines.DeleteEpisodeDogEar2
import app.repository.coroutines.DeleteEpisodeHistoryBeforeTimestamp
import app.repository.coroutines.SelectEpisodeDogEarPageIndex
import app.repository.coroutines.EpisodeHeadLineContinuation
import app.repository.coroutines.EpisodeSortOrderContinuation
import app.repository.coroutines.EpisodeListContinuation
import app.repository.coroutines.insertEpisodeHistory as insertEpisodeHistoryRow
import app.repository.coroutines.insertEpisodeDogEar
import app.repository.coroutines.SaveEpisodeSortOrderTask
import app.repository.coroutines.SelectEpisodeHistoryTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Both properties are public vals, so any task handed this repository can read them; the class
 * holds no other state.
 */
class EpisodeRepositoryImpl(
    val _episodesApi      :EpisodesApi,                 //< BffのEpisodeAPI
    val _appDao           :AppDao                       //< DB
): EpisodeRepository {

    /**
     * Tasks are invoked three ways in this class: operator invoke, execute() or run(repo, ...).
     * Because the return type is fixed to Unit, whatever the task yields is dropped.
     */
    override suspend fun deleteAllDogEar()                                   : Unit = withContext(Dispatchers.IO) { DeleteAllEpisodeDogEarsTask(this@EpisodeRepositoryImpl)() }
    override suspend fun deleteAllEpisodeHistory()                           : Unit = withContext(Dispatchers.IO) { DeleteEpisodeHistoryTask(this@EpisodeRepositoryImpl).execute() }
    override suspend fun deleteAllEpisodeSortOrder()                         : Unit = withContext(Dispatchers.IO) { DeleteAllEpisodeSortOrder(this@EpisodeRepositoryImpl)() }
    override suspend fun deleteDogEar(episodeId: String)                     : Unit = withContext(Dispatchers.IO) { DeleteEpisodeDogEar2(this@EpisodeRepositoryImpl)(episodeId) }
    override suspend fun deleteEpisodeHistoryBeforeTimestamp(timestamp: Long): Unit = withContext(Dispatchers.IO) { DeleteEpisodeHistoryBeforeTimestamp(this@EpisodeRepositoryImpl)(timestamp) }
    /**
     * The nullable page index is passed through unchanged, so a null from the task reaches the
     * caller as is.
     */
    override suspend fun getDogEar(episodeId: String)   : Int?                  = withContext(Dispatchers.IO) { SelectEpisodeDogEarPageIndex(this@EpisodeRepositoryImpl)(episodeId) }
    /**
     * These Continuation calls take the repository and the arguments in one call, and their value
     * is returned directly.
     */
    override suspend fun getEpisode(episodeId: String)   : EpisodeHeadLineModel   = withContext(Dispatchers.IO) { EpisodeHeadLineContinuation(this@EpisodeRepositoryImpl, episodeId) }
    override suspend fun getEpisodeSortOrder(comicId: String): EpisodeSortOrderModel = withContext(Dispatchers.IO) { EpisodeSortOrderContinuation(this@EpisodeRepositoryImpl, comicId) }
    /**
     * offset, limit and sort are forwarded without any range check, so a negative offset, for
     * example, reaches the call unchanged.
     */
    override suspend fun getEpisodes(comicId: String, offset: Int, limit: Int, sort: EpisodeSortOrderModel): List<EpisodeHeadLineModel> = withContext(Dispatchers.IO) { EpisodeListContinuation(this@EpisodeRepositoryImpl, comicId, offset, limit, sort) }
    /**
     * The alias keeps this unqualified call from resolving to the override itself, which as a
     * member would win over the import and recurse.
     */
    override suspend fun insertEpisodeHistory(episodeHistory: EpisodeHistoryModel): Unit = withContext(Dispatchers.IO) { insertEpisodeHistoryRow(episodeHistory) }
    override suspend fun saveDogEar(episodeId: String, pageIndex: Int)       : Unit = withContext(Dispatchers.IO) { insertEpisodeDogEar(episodeId, pageIndex) }
    /**
     * The task is built with no arguments; the repository goes to run() together with the inputs.
     */
    override suspend fun saveEpisodeSortOrder(comicId: String, episodeSortOrder: EpisodeSortOrderModel): Unit = withContext(Dispatchers.IO) { SaveEpisodeSortOrderTask().run(this@EpisodeRepositoryImpl, comicId, episodeSortOrder) }
    override suspend fun selectAllEpisodeHistoryBefore(timestamp: Long)      : List<EpisodeHistoryModel> = withContext(Dispatchers.IO) { SelectEpisodeHistoryTask().run(this@EpisodeRepositoryImpl, timestamp) }
}
