/*
 * Sends a new push notification setting through the user repository and returns the setting model
 * the repository gives back, rethrowing any failure as a user-action AppException.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.exception.AppException
import jp.co.galnorex.cwapp.model.PushNotificationSettingModel
import jp.co.galnorex.cwapp.repository.UserRepository
import jp.co.galnorex.cwapp.usecase.UpdatePushNotificationSetting

class UpdatePushNotificationSettingImpl
(private val _userRepository: UserRepository) : UpdatePushNotificationSetting {
    
    override suspend fun execute(
        input: UpdatePushNotificationSetting.UpdatePushNotificationSettingRequest
    ): PushNotificationSettingModel {
        try {
            // The request wrapper is unwrapped to its setting, and the repository's result is
            // returned directly.
            return _userRepository.updatePushNotificationSetting(input.pushNotificationSetting)
        } catch (e: Throwable) {
            throw AppException(AppError.UserActionError(e))
        }
    }
}
