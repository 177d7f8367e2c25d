/*
 * Supplies the serializer for RentalEpisodeConflictErrorEntity.Code, turning conflict reasons such
 * as overlapping or price_conflicting into their wire strings and back.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.KSerializer
import jp.co.galnorex.cwapp.bff.openapi.infrastructure.createAnnotatedEnumSerializer

class RentalEpisodeConflictErrorCodeSerializerFactory : () -> KSerializer<RentalEpisodeConflictErrorEntity.Code> {
    /**
     * Position matters here: the first enum value pairs with first_time_free_license_already_used,
     * the second with overlapping and the third with price_conflicting.
     */
    override fun invoke(): KSerializer<RentalEpisodeConflictErrorEntity.Code> =
        createAnnotatedEnumSerializer(
            "jp.co.galnorex.cwapp.bff.openapi.models.RentalEpisodeConflictErrorEntity.Code",
            RentalEpisodeConflictErrorEntity.Code.values(),
            arrayOf("first_time_free_license_already_used", "overlapping", "price_conflicting"),
            arrayOf<Array<Annotation>?>(null, null, null),
            null,
        )

    companion object {
        val instance = RentalEpisodeConflictErrorCodeSerializerFactory()
    }
}
