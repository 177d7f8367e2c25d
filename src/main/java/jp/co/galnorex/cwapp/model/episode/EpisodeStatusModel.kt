/*
 * Defines a closed set of episode states that serialize with kotlinx.serialization, where most
 * states are data-free singletons and only two carry a value.
 */
package jp.co.galnorex.cwapp.model.episode

import androidx.compose.runtime.Stable
import jp.co.galnorex.cwapp.model.ContentRemainingTime
import jp.co.galnorex.cwapp.util.DateTime
import kotlinx.serialization.Serializable

/**
 * Stable lets Compose skip recomposition when an equal status is passed again, and because the
 * class is sealed, a when over its cases needs no else branch.
 */
@Stable
@Serializable
sealed class EpisodeStatusModel {

    @Serializable
    data object PaidAdvance : EpisodeStatusModel()

    @Serializable
    data object FirstTimeFreeAvailable : EpisodeStatusModel()

    @Serializable
    data object DailyRewardAvailable : EpisodeStatusModel()

    @Serializable
    data object DailyVideoRewardAvailable : EpisodeStatusModel()

    @Serializable
    data object DailyVideoRewardUnAvailable : EpisodeStatusModel()

    @Serializable
    data class LimitedTimeFree(val endAt: DateTime) : EpisodeStatusModel()

    @Serializable
    data object Free : EpisodeStatusModel()

    @Serializable
    data object Paid : EpisodeStatusModel()

    /**
     * Unlike LimitedTimeFree, which holds an end DateTime, this case carries a
     * ContentRemainingTime.
     */
    @Serializable
    data class Rented(val remainingTime: ContentRemainingTime) : EpisodeStatusModel()

}
