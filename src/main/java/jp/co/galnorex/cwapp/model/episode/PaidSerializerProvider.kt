/*
 * Builds, on each call, a serializer for the Paid object, matching the serial name in
 * EpisodeStatusSerializerProvider, through the suppressed internal ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package jp.co.galnorex.cwapp.model.episode

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

object PaidSerializerProvider : () -> KSerializer<*> {
    override fun invoke(): KSerializer<*> {
        return ObjectSerializer(
            "jp.co.galnorex.cwapp.model.episode.EpisodeStatusModel.Paid",
            EpisodeStatusModel.Paid
        )
    }
}
