package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The user's use of today's daily rewards for a followed comic. A missing flag decodes as null,
 * which callers treat as not used.
 */
@Serializable
data class ComicFollowUserDailyRewardStatusEntity(
    @SerialName("is_used_daily_free_reward")
    val isUsedDailyFreeReward: Boolean? = null,
    @SerialName("is_used_daily_video_reward")
    val isUsedDailyVideoReward: Boolean? = null,
)
