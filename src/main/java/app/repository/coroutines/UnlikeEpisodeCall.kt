/*
 * Unlikes an episode by its id and returns the API call's result without mapping it.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.model.episode.EpisodeModel
import jp.co.galnorex.cwapp.repositoryimpl.repository.UserRepositoryImpl

suspend fun UserRepositoryImpl.unlikeEpisodeCall(
    episode: EpisodeModel
) = _userApi.unlikeEpisode(episode.episodeId)
