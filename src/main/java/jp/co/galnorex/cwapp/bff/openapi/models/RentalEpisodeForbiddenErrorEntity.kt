/*
 * Models the body of a forbidden rental error for kotlinx.serialization: a message and a code. The
 * code must be one of four enum entries, each serialized as its snake_case string.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RentalEpisodeForbiddenErrorEntity (

    @SerialName("message")
    val message: String, 

    @SerialName("code")
    val code: Code

) {
    @Suppress("EnumEntryName")
    @Serializable
    enum class Code(val value: String) {

        /**
         * This entry needs no SerialName because its default serial name, the entry name, already
         * equals the wire string.
         */
        forbidden("forbidden"),
        @SerialName("first_time_free_license_not_available") firstTimeFreeLicenseNotAvailable("first_time_free_license_not_available"),
        @SerialName("free_daily_reward_not_available") freeDailyRewardNotAvailable("free_daily_reward_not_available"),
        @SerialName("coin_consume_not_available") coinConsumeNotAvailable("coin_consume_not_available");

    }
}
