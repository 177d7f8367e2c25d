/*
 * Fetches the user's push notification settings from the user API and maps the response body's
 * resources into a single settings model.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.repositoryimpl.mapper.toPushNotificationSettingModel
import jp.co.galnorex.cwapp.repositoryimpl.repository.UserRepositoryImpl

class GetPushNotificationSettings(
    private val userRepository: UserRepositoryImpl
) {
    suspend operator fun invoke() =
        userRepository._userApi.getPushNotificationSettings().body().resources.toPushNotificationSettingModel()
}
