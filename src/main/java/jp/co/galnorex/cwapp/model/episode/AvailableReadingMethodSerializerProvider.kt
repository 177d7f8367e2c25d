/*
 * Builds a sealed-class serializer for AvailableReadingMethodModel that writes each subclass's
 * serial name when encoding and reads it back to pick the subclass when decoding. The suppressions
 * allow use of the library's internal ObjectSerializer for the object subclass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package jp.co.galnorex.cwapp.model.episode

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

object AvailableReadingMethodSerializerProvider : () -> KSerializer<*> {
    override fun invoke(): KSerializer<*> {
        // Both arrays pair by index, so they must keep the same length and order; the library
        // rejects mismatched lengths or duplicate serial names.
        return SealedClassSerializer(
            "jp.co.galnorex.cwapp.model.episode.AvailableReadingMethodModel",
            AvailableReadingMethodModel::class,
            arrayOf(
                AvailableReadingMethodModel.AlreadyAvailable::class,
                AvailableReadingMethodModel.DailyReward::class,
                AvailableReadingMethodModel.FirstTimeFree::class,
                AvailableReadingMethodModel.PaidCoinConsume::class
            ), arrayOf(
                ObjectSerializer(
                    "jp.co.galnorex.cwapp.model.episode.AvailableReadingMethodModel.AlreadyAvailable",
                    AvailableReadingMethodModel.AlreadyAvailable
                ),
                AvailableReadingMethodModel.DailyReward.serializer(),
                AvailableReadingMethodModel.FirstTimeFree.serializer(),
                AvailableReadingMethodModel.PaidCoinConsume.serializer()
            )
        )
    }
}
