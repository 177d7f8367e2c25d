/*
 * Enumerates five rental plan kinds, from first-time free to daily video reward.
 */
package jp.co.galnorex.cwapp.model.episode

enum class RentalPlanModel {
    FIRST_TIME_FREE,
    PAID,
    PAID_ADVANCE,
    DAILY_REWARD,
    DAILY_VIDEO_REWARD,
}
