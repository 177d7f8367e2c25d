/*
 * Sends the FCM token from the request to the user repository, but only when the local user data
 * reports that someone is logged in.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.usecase.RegisterFcmToken.RegisterFcmTokenRequest
import jp.co.galnorex.cwapp.repository.UserRepository
import jp.co.galnorex.cwapp.usecase.RegisterFcmToken
import jp.co.galnorex.cwapp.util.user.UserLocalDataFacade

class RegisterFcmTokenImpl(
    private val _userLocalDataFacade: UserLocalDataFacade,
    private val _userRepository: UserRepository
) : RegisterFcmToken {

    override suspend fun execute(input: RegisterFcmTokenRequest) {
        // ログインしていない場合は無視
        if (_userLocalDataFacade.isLoggedIn.not()) return
        // Nothing is caught here, so any failure in the repository call reaches the caller.
        _userRepository.registerFcmToken(input.fcmToken)
    }
}
