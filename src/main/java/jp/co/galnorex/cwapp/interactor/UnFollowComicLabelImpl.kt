/*
 * Unfollows a list request of comic labels through the user repository, rethrowing any failure as
 * a user-action AppException.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.exception.AppException
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelModel
import jp.co.galnorex.cwapp.repository.UserRepository
import jp.co.galnorex.cwapp.usecase.RequestList
import jp.co.galnorex.cwapp.usecase.UnFollowComicLabel

class UnFollowComicLabelImpl
(private val _userRepository: UserRepository) : UnFollowComicLabel {

    override suspend fun execute(input: RequestList<ComicLabelModel>) {
        try {
            // The whole request is passed as is; unlike unfollowing a comic, no follow-update
            // signal is emitted afterwards.
            _userRepository.unFollowComicLabels(input)
        } catch (e: Throwable) {
            throw AppException(AppError.UserActionError(e))
        }
    }

}
