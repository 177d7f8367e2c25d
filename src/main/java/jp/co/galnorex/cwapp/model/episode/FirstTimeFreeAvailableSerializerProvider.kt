/*
 * Builds, on each call, a serializer for the FirstTimeFreeAvailable object under the same serial
 * name EpisodeStatusSerializerProvider uses, through the suppressed internal ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package jp.co.galnorex.cwapp.model.episode

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

object FirstTimeFreeAvailableSerializerProvider : () -> KSerializer<*> {
    override fun invoke(): KSerializer<*> {
        return ObjectSerializer(
            "jp.co.galnorex.cwapp.model.episode.EpisodeStatusModel.FirstTimeFreeAvailable",
            EpisodeStatusModel.FirstTimeFreeAvailable
        )
    }
}
