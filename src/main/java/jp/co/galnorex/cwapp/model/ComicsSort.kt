/*
 * Comic list sort keys, each with its query-parameter string.
 */
package jp.co.galnorex.cwapp.model

enum class ComicsSort(val queryParameter: String) {
    LATEST_EPISODE_PUBLISHED_AT("latest_episode_published_at"),
    SET_DAILY_REWARD_AT("set_daily_reward_at"),
}
