/*
 * Records a like for the given episode through the user repository.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.exception.AppException
import jp.co.galnorex.cwapp.model.episode.EpisodeModel
import jp.co.galnorex.cwapp.repository.UserRepository
import jp.co.galnorex.cwapp.usecase.LikeEpisode

class LikeEpisodeImpl(private val _userRepository: UserRepository) :
    LikeEpisode {
    override suspend fun execute(input: EpisodeModel) {
        try {
            _userRepository.likeEpisode(input)
        } catch (e: Throwable) {
            // Any failure, runtime errors included, is rethrown as an AppException carrying
            // UserActionError with the original throwable inside, so callers handle a single error
            // type.
            throw AppException(AppError.UserActionError(e))
        }
    }
}
