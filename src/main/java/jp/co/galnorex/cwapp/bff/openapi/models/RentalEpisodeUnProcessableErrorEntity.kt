/*
 * Models the JSON body of an unprocessable-request error when renting an episode: a free-text
 * message plus a code that kotlinx.serialization maps from snake_case wire strings.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RentalEpisodeUnProcessableErrorEntity (

    val message: String,

    val code: Code

) {
    @Serializable
    enum class Code(val value: String) {
        @SerialName(value = "insufficient_balance")
        insufficientBalance("insufficient_balance"),
        @SerialName(value = "first_time_free_unused_error")
        firstTimeFreeUnusedError("first_time_free_unused_error"),
        @SerialName(value = "free_daily_reward_quota_exceeded")
        freeDailyRewardQuotaExceeded("free_daily_reward_quota_exceeded")
    }

}
