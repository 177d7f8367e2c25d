/*
 * Signs up a user only when no user data is stored locally. If data is stored, it is turned into a
 * model with no repository call. Otherwise the repository signs up, and the result is saved
 * locally before it is returned. Any failure during signup or saving is rethrown as a user-action
 * app error.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.exception.AppException
import jp.co.galnorex.cwapp.model.user.UserModel
import jp.co.galnorex.cwapp.repository.UserRepository
import jp.co.galnorex.cwapp.usecase.None
import jp.co.galnorex.cwapp.usecase.SignupUser
import jp.co.galnorex.cwapp.util.user.UserData
import jp.co.galnorex.cwapp.util.user.UserLocalDataFacade

class SignupUserImpl(
    private val _userRepository: UserRepository,
    private val _userLocalDataFacade: UserLocalDataFacade
) : SignupUser {

    override suspend fun execute(input: None): UserModel {
        // A call after a successful signup takes this branch and returns the saved user instead of
        // signing up again.
        _userLocalDataFacade.userData?.let {
            return UserModel.of(it)
        }
        try {
            val model = _userRepository.signupUser()
            // Saving before returning lets the next call find the user data. The access token
            // object is split into its token string and its expiry.
            _userLocalDataFacade.saveUserData(
                UserData(
                    model.id,
                    model.inquiryId,
                    model.accessToken.accessToken,
                    model.accessToken.expiresIn,
                    model.refreshToken
                )
            )
            return model
        } catch (throwable: Throwable) {
            // Every throwable from signup or saving becomes an AppException holding a
            // UserActionError around the original throwable.
            throw AppException(AppError.UserActionError(throwable))
        }
    }
}
