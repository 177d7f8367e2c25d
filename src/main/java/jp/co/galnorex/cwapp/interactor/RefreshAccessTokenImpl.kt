/*
 * Exchanges the stored refresh token for a new access token and saves that token with its expiry
 * locally.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.exception.AppException
import jp.co.galnorex.cwapp.repository.UserRepository
import jp.co.galnorex.cwapp.usecase.None
import jp.co.galnorex.cwapp.usecase.RefreshAccessToken
import jp.co.galnorex.cwapp.util.user.UserLocalDataFacade

class RefreshAccessTokenImpl(
    private val _userRepository: UserRepository,
    private val _userLocalDataFacade: UserLocalDataFacade
) : RefreshAccessToken {
    override suspend fun execute(input: None) {
        // Without stored user data the server is never called and UserNotFoundError is thrown.
        val userData = _userLocalDataFacade.userData
            ?: throw AppException(AppError.UserError.UserNotFoundError)

        val output = _userRepository.refreshAccessToken(
            refreshToken = userData.refreshToken
        )

        // Runs only after the repository returns, so a failed refresh leaves the stored token
        // unchanged.
        _userLocalDataFacade.updateToken(
            accessToken = output.accessToken,
            limited = output.expiresIn
        )
    }
}
