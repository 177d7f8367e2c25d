/*
 * Supplies the serializer for CoinHistoryEntity.EventType, so that coin history events are encoded
 * as bought, consumed_in_rental or granted_by_admin.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.KSerializer
import jp.co.galnorex.cwapp.bff.openapi.infrastructure.createAnnotatedEnumSerializer

class CoinHistoryEventTypeSerializerFactory : () -> KSerializer<CoinHistoryEntity.EventType> {
    override fun invoke(): KSerializer<CoinHistoryEntity.EventType> =
        createAnnotatedEnumSerializer(
            "jp.co.galnorex.cwapp.bff.openapi.models.CoinHistoryEntity.EventType",
            CoinHistoryEntity.EventType.values(),
            arrayOf("bought", "consumed_in_rental", "granted_by_admin"),
            arrayOf<Array<Annotation>?>(null, null, null),
            null,
        )

    /**
     * There is one shared factory instance, but each invoke still creates a new serializer rather
     * than returning a cached one.
     */
    companion object {
        val instance = CoinHistoryEventTypeSerializerFactory()
    }
}
