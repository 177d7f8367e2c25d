/*
 * Three serializable, Compose-stable states saying whether the daily reward, the daily video
 * reward, or no video reward is available.
 */
package jp.co.galnorex.cwapp.model.comic

import androidx.compose.runtime.Stable
import kotlinx.serialization.Serializable

@Serializable
@Stable
sealed class DailyRewardStatusModel {

    @Serializable
    data object DailyRewardAvailable : DailyRewardStatusModel()

    @Serializable
    data object DailyVideoRewardAvailable : DailyRewardStatusModel()

    @Serializable
    data object DailyVideoRewardUnavailable : DailyRewardStatusModel()

}
