/*
 * Removes the user's like from an episode through the user repository, rethrowing any failure as a
 * user-action AppException.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.exception.AppException
import jp.co.galnorex.cwapp.model.episode.EpisodeModel
import jp.co.galnorex.cwapp.repository.UserRepository
import jp.co.galnorex.cwapp.usecase.UnLikeEpisode

class UnLikeEpisodeImpl
(private val _userRepository: UserRepository) : UnLikeEpisode {

    override suspend fun execute(input: EpisodeModel) {
        try {
            _userRepository.unlikeEpisode(input)
        } catch (e: Throwable) {
            // Any Throwable, not only exceptions, ends up wrapped as this one error type.
            throw AppException(AppError.UserActionError(e))
        }
    }
}
