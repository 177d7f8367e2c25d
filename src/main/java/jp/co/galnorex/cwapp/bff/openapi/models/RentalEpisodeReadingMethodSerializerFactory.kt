/*
 * Supplies the serializer for the ReadingMethod enum of RentalEpisodeRequestEntity, encoding its
 * entries as first_time_free, paid or daily_free_reward.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.KSerializer
import jp.co.galnorex.cwapp.bff.openapi.infrastructure.createAnnotatedEnumSerializer

class RentalEpisodeReadingMethodSerializerFactory : () -> KSerializer<RentalEpisodeRequestEntity.ReadingMethod> {
    override fun invoke(): KSerializer<RentalEpisodeRequestEntity.ReadingMethod> =
        createAnnotatedEnumSerializer(
            "jp.co.galnorex.cwapp.bff.openapi.models.RentalEpisodeRequestEntity.ReadingMethod",
            RentalEpisodeRequestEntity.ReadingMethod.values(),
            arrayOf("first_time_free", "paid", "daily_free_reward"),
            arrayOf<Array<Annotation>?>(null, null, null),
            null,
        )

    companion object {
        // The factory holds no state, so one shared instance serves every caller.
        val instance = RentalEpisodeReadingMethodSerializerFactory()
    }
}
