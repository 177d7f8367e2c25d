/*
 * Wraps construction of the ComicTypeEntity serializer in a function-typed class, so callers get
 * it by invoking the factory.
 */
package app.openapi.enumserializers

import jp.co.galnorex.cwapp.bff.openapi.models.ComicTypeEntity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import jp.co.galnorex.cwapp.bff.openapi.infrastructure.createAnnotatedEnumSerializer

// Builds the serializer that maps ComicTypeEntity entries to their wire names.
@OptIn(InternalSerializationApi::class)
class ComicTypeEntitySerializer : () -> KSerializer<ComicTypeEntity> {
    /**
     * The qualified type name is a literal and does not follow a rename of the model. The two
     * names follow values() order, with one null for each.
     */
    override fun invoke(): KSerializer<ComicTypeEntity> =
        createAnnotatedEnumSerializer(
            "jp.co.galnorex.cwapp.bff.openapi.models.ComicTypeEntity",
            ComicTypeEntity.values(),
            arrayOf("serial", "one_shot"),
            arrayOf(null, null),
            null
        )

    companion object {
        // Shared factory instance that callers can reuse.
        val instance = ComicTypeEntitySerializer()
    }
}
