package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field except type defaults to null, so JSON missing price, duration or free-window keys
 * still decodes. The free-window times stay raw strings.
 */
@Serializable
public data class EpisodePlanEntity(
    public val type: Type,
    public val price: Int? = null,
    @SerialName(value = "duration_hours") public val durationHours: Int? = null,
    @SerialName(value = "limited_time_free_start_at") public val limitedTimeFreeStartAt: String? =
            null,
    @SerialName(value = "limited_time_free_end_at") public val limitedTimeFreeEndAt: String? = null,
) {
    @Serializable
    public enum class Type(
        public val value: String,
    ) {
        free("free"),
        @SerialName("limited_time_free")
        limitedTimeFree("limited_time_free"),
        @SerialName("first_time_free")
        firstTimeFree("first_time_free"),
        paid("paid"),
        @SerialName("paid_advance")
        paidAdvance("paid_advance"),
        @SerialName("daily_free_reward")
        dailyFreeReward("daily_free_reward"),
        @SerialName("daily_video_reward")
        dailyVideoReward("daily_video_reward"),
    }
}
