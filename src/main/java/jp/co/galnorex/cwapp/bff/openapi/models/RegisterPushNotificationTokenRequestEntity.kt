/*
 * Serializable request body holding a single push notification token, encoded in JSON under the
 * key fcm_token.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RegisterPushNotificationTokenRequestEntity(
    @SerialName("fcm_token")
    val fcmToken: String,
)
