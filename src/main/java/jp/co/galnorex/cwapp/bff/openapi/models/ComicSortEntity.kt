package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ComicSortEntity(val value: kotlin.String) {
    @SerialName("latest_episode_published_at") latestEpisodePublishedAt("latest_episode_published_at"),
    @SerialName("set_daily_reward_at") setDailyRewardAt("set_daily_reward_at");
    /**
     * decode and encode both rely on this returning the wire value, not the constant name.
     */
    override fun toString(): String {
        return value
    }
    companion object {
        /**
         * Decode a value to ComicSortEntity.
         *
         * @param data the value to decode.
         */
        fun decode(data: Any?) : ComicSortEntity? {
            if (data == null) return null
            val dataString = data.toString().lowercase()
            // Matches the wire value ignoring case, so "SET_DAILY_REWARD_AT" decodes but
            // "setDailyRewardAt" yields null.
            return ComicSortEntity.values().firstOrNull { data == it || dataString == it.toString().lowercase() }
        }

        /**
         * Encode a value to string.
         * 
         * @param data the value to encode.
         */
        fun encode(data: Any?) : String? {
            return if (data is ComicSortEntity) {
                data.toString()
            } else {
                null
            }
        }
    }
}
