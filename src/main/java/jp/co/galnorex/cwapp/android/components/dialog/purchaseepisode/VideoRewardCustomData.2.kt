/*
 * Holds an episode id and access token, encodable with kotlinx.serialization.
 */
package jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode

import kotlinx.serialization.Serializable

@Serializable
data class VideoRewardCustomData(

    val episodeId: String,

    val accessToken: String

)
