/*
 * Sends two push notification flags to the API and returns the settings from the response body,
 * mapped back to a settings model.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.bff.openapi.models.PushNotificationSettingEntity
import jp.co.galnorex.cwapp.model.PushNotificationSettingModel
import jp.co.galnorex.cwapp.repositoryimpl.mapper.toPushNotificationSettingModel
import jp.co.galnorex.cwapp.repositoryimpl.repository.UserRepositoryImpl

suspend fun UserRepositoryImpl.updatePushNotificationSettings(
    settings: PushNotificationSettingModel
) = _userApi.updatePushNotificationSettings(
    PushNotificationSettingEntity(
        followedComicUpdates = settings.followedComicUpdates,
        followedLabelNewArrivalComics = settings.followedLabelNewArrivalComics
    )
).body().resources.toPushNotificationSettingModel()
