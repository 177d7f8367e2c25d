/*
 * Exposes the RentalPlanTypeEntity serializer as a function-typed factory over five fixed wire
 * names.
 */
package app.openapi.enumserializers

import jp.co.galnorex.cwapp.bff.openapi.models.RentalPlanTypeEntity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import jp.co.galnorex.cwapp.bff.openapi.infrastructure.createAnnotatedEnumSerializer

// Builds the serializer that maps RentalPlanTypeEntity entries to their wire names.
@OptIn(InternalSerializationApi::class)
class RentalPlanTypeEntitySerializer : () -> KSerializer<RentalPlanTypeEntity> {
    /**
     * The five names and five nulls follow values() order. For example, the fourth constant is
     * sent as "daily_free_reward" and the fifth as "daily_video_reward". Keep all three in step
     * when the enum changes.
     */
    override fun invoke(): KSerializer<RentalPlanTypeEntity> =
        createAnnotatedEnumSerializer(
            "jp.co.galnorex.cwapp.bff.openapi.models.RentalPlanTypeEntity",
            RentalPlanTypeEntity.values(),
            arrayOf("first_time_free", "paid", "paid_advance", "daily_free_reward", "daily_video_reward"),
            arrayOf(null, null, null, null, null),
            null
        )

    companion object {
        // One shared factory instance, reusable wherever the factory type is accepted.
        val instance = RentalPlanTypeEntitySerializer()
    }
}
