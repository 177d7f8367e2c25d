/*
 * Serializable payload pairing an episode ID with an access token, under the keys episode_id and
 * access_token.
 */
package jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VideoRewardCustomData(
    @SerialName("episode_id") val episodeId: String,
    @SerialName("access_token") val accessToken: String,
)
