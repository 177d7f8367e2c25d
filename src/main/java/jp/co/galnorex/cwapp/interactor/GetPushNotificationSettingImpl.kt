/*
 * Returns the user's push notification setting by delegating to the user repository; the None
 * input carries nothing, and repository exceptions propagate unchanged.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.model.PushNotificationSettingModel
import jp.co.galnorex.cwapp.repository.UserRepository
import jp.co.galnorex.cwapp.usecase.GetPushNotificationSetting
import jp.co.galnorex.cwapp.usecase.None

class GetPushNotificationSettingImpl constructor(
    private val _userRepository: UserRepository
) : GetPushNotificationSetting {
    override suspend fun execute(input: None): PushNotificationSettingModel {
        return _userRepository.getPushNotificationSetting()
    }
}
