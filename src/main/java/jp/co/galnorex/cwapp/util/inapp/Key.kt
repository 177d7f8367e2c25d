/*
 * Storage key strings for InAppDataImpl; changing a code leaves values saved under the old code
 * unread.
 */
package jp.co.galnorex.cwapp.util.inapp

enum class Key(val code: String) {
    IS_TUTORIAL_COMPLETED("is_tutorial_completed"),
    READING_DIRECTION("reading_direction"),
    LAST_VIDEO_REWARD_ANIMATION_DATE("last_video_reward_animation_date"),
}
