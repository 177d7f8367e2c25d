/*
 * Builds a sealed-class serializer for EpisodeStatusModel covering its nine subclasses. Seven are
 * objects handled by the library's internal ObjectSerializer, which the suppressions make
 * reachable, while LimitedTimeFree and Rented use their own generated serializers. Encoding writes
 * each subclass's serial name, and decoding reads it back to choose the subclass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package jp.co.galnorex.cwapp.model.episode

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

object EpisodeStatusSerializerProvider : () -> KSerializer<*> {
    /**
     * Each call builds a fresh serializer. The object serial names here match those in this
     * package's single-object providers, so a change to one should be mirrored in the other.
     */
    override fun invoke(): KSerializer<*> {
        // The class array and the serializer array are matched by position, so adding or
        // reordering a subclass means changing both at the same index. The library throws on
        // unequal lengths or on two subclasses sharing one serial name.
        return SealedClassSerializer(
            "jp.co.galnorex.cwapp.model.episode.EpisodeStatusModel",
            EpisodeStatusModel::class,
            arrayOf(
                EpisodeStatusModel.DailyRewardAvailable::class,
                EpisodeStatusModel.DailyVideoRewardAvailable::class,
                EpisodeStatusModel.DailyVideoRewardUnAvailable::class,
                EpisodeStatusModel.FirstTimeFreeAvailable::class,
                EpisodeStatusModel.Free::class,
                EpisodeStatusModel.LimitedTimeFree::class,
                EpisodeStatusModel.Paid::class,
                EpisodeStatusModel.PaidAdvance::class,
                EpisodeStatusModel.Rented::class
            ), arrayOf(
                ObjectSerializer(
                    "jp.co.galnorex.cwapp.model.episode.EpisodeStatusModel.DailyRewardAvailable",
                    EpisodeStatusModel.DailyRewardAvailable
                ),
                ObjectSerializer(
                    "jp.co.galnorex.cwapp.model.episode.EpisodeStatusModel.DailyVideoRewardAvailable",
                    EpisodeStatusModel.DailyVideoRewardAvailable
                ),
                ObjectSerializer(
                    "jp.co.galnorex.cwapp.model.episode.EpisodeStatusModel.DailyVideoRewardUnAvailable",
                    EpisodeStatusModel.DailyVideoRewardUnAvailable
                ),
                ObjectSerializer(
                    "jp.co.galnorex.cwapp.model.episode.EpisodeStatusModel.FirstTimeFreeAvailable",
                    EpisodeStatusModel.FirstTimeFreeAvailable
                ),
                ObjectSerializer(
                    "jp.co.galnorex.cwapp.model.episode.EpisodeStatusModel.Free",
                    EpisodeStatusModel.Free
                ),
                EpisodeStatusModel.LimitedTimeFree.serializer(),
                ObjectSerializer(
                    "jp.co.galnorex.cwapp.model.episode.EpisodeStatusModel.Paid",
                    EpisodeStatusModel.Paid
                ),
                ObjectSerializer(
                    "jp.co.galnorex.cwapp.model.episode.EpisodeStatusModel.PaidAdvance",
                    EpisodeStatusModel.PaidAdvance
                ),
                EpisodeStatusModel.Rented.serializer()
            )
        )
    }
}
