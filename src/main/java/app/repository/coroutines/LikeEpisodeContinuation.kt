/*
 * Sends a like for an episode through the user API; the request carries only the episode's id, and
 * the call's result is returned unmapped.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.bff.openapi.models.LikeEpisodeRequestEntity
import jp.co.galnorex.cwapp.model.episode.EpisodeModel
import jp.co.galnorex.cwapp.repositoryimpl.repository.UserRepositoryImpl

suspend fun LikeEpisodeContinuation(repository: UserRepositoryImpl, episode: EpisodeModel) = repository._userApi.likeEpisode(LikeEpisodeRequestEntity(episode.episodeId))
