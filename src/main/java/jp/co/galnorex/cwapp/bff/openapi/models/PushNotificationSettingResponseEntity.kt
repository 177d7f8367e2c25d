/*
 * Wraps one push notification setting in a serializable resources field, the response body.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

@kotlinx.serialization.Serializable
data class PushNotificationSettingResponseEntity (
    val resources: PushNotificationSettingEntity
)
