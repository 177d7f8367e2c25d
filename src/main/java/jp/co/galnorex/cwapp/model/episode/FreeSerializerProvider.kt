/*
 * Builds, on each call, a serializer for the Free object through the suppressed internal
 * ObjectSerializer. Unlike its sibling providers, it returns the concrete serializer type rather
 * than a star projection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package jp.co.galnorex.cwapp.model.episode

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

object FreeSerializerProvider : () -> KSerializer<EpisodeStatusModel.Free> {
    override fun invoke(): KSerializer<EpisodeStatusModel.Free> {
        return ObjectSerializer(
            "jp.co.galnorex.cwapp.model.episode.EpisodeStatusModel.Free",
            EpisodeStatusModel.Free
        )
    }
}
