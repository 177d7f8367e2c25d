/*
 * Fetches one page of a work's episodes from the episodes API and maps each returned resource to
 * an episode headline.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.model.EpisodeSortOrderModel
import jp.co.galnorex.cwapp.repositoryimpl.mapper.episode.toEpisodeHeadLine
import jp.co.galnorex.cwapp.repositoryimpl.mapper.episode.toEpisodeSortEntity
import jp.co.galnorex.cwapp.repositoryimpl.repository.EpisodeRepositoryImpl

/**
 * The sort order model is converted to the API's sort entity before the call, and offset with
 * targetFetchSize set the page window.
 */
suspend fun EpisodeListContinuation(repository: EpisodeRepositoryImpl, workId: String, offset: Int, targetFetchSize: Int, sortOrder: EpisodeSortOrderModel ) =
    repository._episodesApi.getEpisodes(workId, offset, targetFetchSize, sortOrder.toEpisodeSortEntity()).body().resources.map { it.toEpisodeHeadLine() }
