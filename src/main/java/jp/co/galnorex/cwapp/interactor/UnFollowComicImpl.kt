/*
 * Unfollows a comic by id through the user repository, then emits a follow-update signal; any
 * repository failure is rethrown as a user-action AppException.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.exception.AppException
import jp.co.galnorex.cwapp.model.comic.ComicModel
import jp.co.galnorex.cwapp.repository.UserRepository
import jp.co.galnorex.cwapp.sideeffect.comic.FollowComicEffect
import jp.co.galnorex.cwapp.usecase.UnFollowComic

class UnFollowComicImpl
(private val _userRepository: UserRepository) : UnFollowComic {

    override suspend fun execute(input: ComicModel) {
        try {
            _userRepository.unFollowComic(input.comicId)
        } catch (e: Throwable) {
            throw AppException(AppError.UserActionError(e))
        }
        // Skipped when the repository throws, so no update signal follows a failed unfollow.
        FollowComicEffect.emitUpdateFollow()
    }
}
