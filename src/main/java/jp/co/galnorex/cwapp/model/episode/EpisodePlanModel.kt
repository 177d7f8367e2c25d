/*
 * Lists the ways an episode can be offered, and each case carries only the data it needs. Paid and
 * PaidAdvance share price and duration through PaidPlanModel. FirstTimeFree holds separate free
 * and paid durations, LimitedTimeFree holds an end time, and Free holds nothing.
 */
package jp.co.galnorex.cwapp.model.episode

import jp.co.galnorex.cwapp.util.DateTime

sealed class EpisodePlanModel {
    class FirstTimeFree(
        val firstTimeFreeDuration: EpisodeDuration,
        val paidDuration: EpisodeDuration,
        val price: Int,
    ) : EpisodePlanModel()

    class Paid(
        override val duration: EpisodeDuration,
        override val price: Int,
    ) : EpisodePlanModel(), PaidPlanModel

    class LimitedTimeFree(val endAt: DateTime) : EpisodePlanModel()

    class PaidAdvance(
        override val duration: EpisodeDuration,
        override val price: Int,
    ) : EpisodePlanModel(), PaidPlanModel

    class DailyReward(val duration: EpisodeDuration) : EpisodePlanModel()

    class DailyVideoReward(val duration: EpisodeDuration) : EpisodePlanModel()

    data object Free : EpisodePlanModel()
}
