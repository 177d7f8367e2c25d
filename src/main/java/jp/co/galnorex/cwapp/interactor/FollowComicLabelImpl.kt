/*
 * Follows a comic label for the current user through the user repository, and turns any failure
 * into one app-level error type.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.exception.AppException
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelModel
import jp.co.galnorex.cwapp.repository.UserRepository
import jp.co.galnorex.cwapp.usecase.FollowComicLabel

class FollowComicLabelImpl(private val _userRepository: UserRepository): FollowComicLabel {
    override suspend fun execute(input: ComicLabelModel) {
        try {
            _userRepository.followComicLabel(input)
        } catch (e: Throwable) {
            // Catching Throwable sends every failure, errors as well as exceptions, to callers as
            // a UserActionError that keeps the original cause.
            throw AppException(AppError.UserActionError(e))
        }
    }
}
