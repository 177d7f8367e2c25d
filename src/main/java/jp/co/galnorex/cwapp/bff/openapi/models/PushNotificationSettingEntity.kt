/*
 * Serializable pair of push notification switches, for followed comic updates and new arrivals
 * from followed labels, both defaulting to true.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PushNotificationSettingEntity (
    @Required
    @SerialName(value = "followed_comic_updates")
    val followedComicUpdates: kotlin.Boolean = true,
    @Required
    @SerialName(value = "followed_label_new_arrival_comics")
    val followedLabelNewArrivalComics: kotlin.Boolean = true
)
