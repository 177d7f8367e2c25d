/*
 * Lists a user's rental episodes from the user API by numeric user id and maps each returned
 * resource to a rental episode headline.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.repositoryimpl.mapper.episode.toRentalEpisodeHeadLineModel
import jp.co.galnorex.cwapp.repositoryimpl.repository.UserRepositoryImpl

suspend fun RentalEpisodeListContinuation(repository: UserRepositoryImpl, userId: Int) = repository._userApi.getRentalEpisodes(userId).body().resources.map { it.toRentalEpisodeHeadLineModel() }
