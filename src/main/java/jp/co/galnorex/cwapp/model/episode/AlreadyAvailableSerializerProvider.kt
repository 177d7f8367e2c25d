/*
 * Builds, on each call, a serializer for the AlreadyAvailable object through the library's
 * internal ObjectSerializer, which the suppressions above make reachable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package jp.co.galnorex.cwapp.model.episode

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

object AlreadyAvailableSerializerProvider : () -> KSerializer<*> {
    override fun invoke(): KSerializer<*> {
        return ObjectSerializer(
            "jp.co.galnorex.cwapp.model.episode.AvailableReadingMethodModel.AlreadyAvailable",
            AvailableReadingMethodModel.AlreadyAvailable
        )
    }
}
