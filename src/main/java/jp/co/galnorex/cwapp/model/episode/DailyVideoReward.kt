/*
 * Serializable, Compose-stable pair of an episode duration and an availability flag.
 */
package jp.co.galnorex.cwapp.model.episode

import androidx.compose.runtime.Stable
import kotlinx.serialization.Serializable

@Serializable
@Stable
data class DailyVideoReward(
    val duration: EpisodeDuration,
    val isAvailable: Boolean,
)
