/*
 * Builds the serializer for RentalEpisodeForbiddenErrorEntity.Code, which covers four refusal
 * reasons, from the general forbidden to coin_consume_not_available.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.KSerializer
import jp.co.galnorex.cwapp.bff.openapi.infrastructure.createAnnotatedEnumSerializer

class RentalEpisodeForbiddenErrorCodeSerializerFactory : () -> KSerializer<RentalEpisodeForbiddenErrorEntity.Code> {
    /**
     * The four wire names and the four null annotation slots have to stay equal in length and in
     * enum declaration order, because entries are matched by index.
     */
    override fun invoke(): KSerializer<RentalEpisodeForbiddenErrorEntity.Code> =
        createAnnotatedEnumSerializer(
            "jp.co.galnorex.cwapp.bff.openapi.models.RentalEpisodeForbiddenErrorEntity.Code",
            RentalEpisodeForbiddenErrorEntity.Code.values(),
            arrayOf("forbidden", "first_time_free_license_not_available", "free_daily_reward_not_available", "coin_consume_not_available"),
            arrayOf<Array<Annotation>?>(null, null, null, null),
            null,
        )

    companion object {
        val instance = RentalEpisodeForbiddenErrorCodeSerializerFactory()
    }
}
