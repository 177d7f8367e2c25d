/*
 * Follows a comic through the user repository and, once that succeeds, emits a follow-update side
 * effect so that observers can react.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.exception.AppException
import jp.co.galnorex.cwapp.model.comic.ComicModel
import jp.co.galnorex.cwapp.repository.UserRepository
import jp.co.galnorex.cwapp.sideeffect.comic.FollowComicEffect
import jp.co.galnorex.cwapp.usecase.FollowComic

class FollowComicImpl(
    private val _userRepository: UserRepository
) : FollowComic {

    override suspend fun execute(input: ComicModel) {

        runCatching {
            _userRepository.followComic(input.comicId)
        }
            .onSuccess { FollowComicEffect.emitUpdateFollow() }
            .onFailure { throw AppException(AppError.UserActionError(it)) }
    }
}
