/*
 * Builds, on each call, a serializer for the DailyVideoRewardUnAvailable object under the same
 * serial name EpisodeStatusSerializerProvider uses, through the internal ObjectSerializer the
 * suppressions unlock.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package jp.co.galnorex.cwapp.model.episode

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

object DailyVideoRewardUnAvailableSerializerProvider: () -> KSerializer<*> {
    override fun invoke(): KSerializer<*> {
        return ObjectSerializer(
            "jp.co.galnorex.cwapp.model.episode.EpisodeStatusModel.DailyVideoRewardUnAvailable",
            EpisodeStatusModel.DailyVideoRewardUnAvailable
        )
    }
}
