/*
 * Produces the serializer for RentalEpisodeUnProcessableErrorEntity.Code, mapping its entries to
 * insufficient_balance, first_time_free_unused_error and free_daily_reward_quota_exceeded.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.KSerializer
import jp.co.galnorex.cwapp.bff.openapi.infrastructure.createAnnotatedEnumSerializer

class RentalEpisodeUnprocessableErrorCodeSerializerFactory : () -> KSerializer<RentalEpisodeUnProcessableErrorEntity.Code> {
    /**
     * There are three names against three null annotation slots. The serial name string repeats
     * the entity's exact spelling, UnProcessable, with its capital P.
     */
    override fun invoke(): KSerializer<RentalEpisodeUnProcessableErrorEntity.Code> =
        createAnnotatedEnumSerializer(
            "jp.co.galnorex.cwapp.bff.openapi.models.RentalEpisodeUnProcessableErrorEntity.Code",
            RentalEpisodeUnProcessableErrorEntity.Code.values(),
            arrayOf("insufficient_balance", "first_time_free_unused_error", "free_daily_reward_quota_exceeded"),
            arrayOf<Array<Annotation>?>(null, null, null),
            null,
        )

    companion object {
        val instance = RentalEpisodeUnprocessableErrorCodeSerializerFactory()
    }
}
