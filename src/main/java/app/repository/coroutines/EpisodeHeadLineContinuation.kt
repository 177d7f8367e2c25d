/*
 * Loads a single episode by id from the episodes API and converts the response body into an
 * episode headline model.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.repositoryimpl.mapper.episode.toEpisodeHeadLine
import jp.co.galnorex.cwapp.repositoryimpl.repository.EpisodeRepositoryImpl

suspend fun EpisodeHeadLineContinuation(repository: EpisodeRepositoryImpl, episodeId: String) = repository._episodesApi.getEpisode(episodeId).body().toEpisodeHeadLine()
