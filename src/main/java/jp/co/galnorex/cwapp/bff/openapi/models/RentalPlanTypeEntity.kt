package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RentalPlanTypeEntity(val value: String) {

    @SerialName("first_time_free")
    firstTimeFree("first_time_free"),

    paid("paid"),

    @SerialName("paid_advance")
    paidAdvance("paid_advance"),

    @SerialName("daily_free_reward")
    dailyFreeReward("daily_free_reward"),

    @SerialName("daily_video_reward")
    dailyVideoReward("daily_video_reward");

    override fun toString(): String = value

    companion object {
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is RentalPlanTypeEntity) "$data" else null

        /**
         * Matching ignores case: "PAID_ADVANCE" gives paidAdvance; null or unmatched input gives
         * null.
         */
        fun decode(data: kotlin.Any?): RentalPlanTypeEntity? = data?.let {
            val normalizedData = "$it".lowercase()
            RentalPlanTypeEntity.values().firstOrNull { value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}
