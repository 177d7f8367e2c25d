/*
 * Sends a push notification token to the user API, wrapped in a request entity, and returns the
 * API call's result unchanged.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.bff.openapi.models.RegisterPushNotificationTokenRequestEntity
import jp.co.galnorex.cwapp.repositoryimpl.repository.UserRepositoryImpl

internal suspend fun UserRepositoryImpl.registerPushToken(pushToken: String) =
    _userApi.registerPushNotificationToken(
        RegisterPushNotificationTokenRequestEntity(pushToken),
    )
