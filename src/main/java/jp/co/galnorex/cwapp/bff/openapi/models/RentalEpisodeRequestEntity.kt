/*
 * Models the body of an episode rental request: the episode id, the reading method and optional
 * params, which default to null and so may be missing from the JSON.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RentalEpisodeRequestEntity (

    @SerialName("episode_id")
    val episodeId: String, 

    @SerialName("reading_method")
    val readingMethod: ReadingMethod, 

    @SerialName("params")
    val params: ReadingMethodParamsEntity? = null

) {
    @Suppress("EnumEntryName")
    @Serializable
    enum class ReadingMethod(val value: String) {

        /**
         * These camelCase entries need SerialName so the JSON carries the snake_case string, while
         * paid already matches its entry name.
         */
        @SerialName("first_time_free") firstTimeFree("first_time_free"),
        paid("paid"),
        @SerialName("daily_free_reward") dailyFreeReward("daily_free_reward");

    }
}
