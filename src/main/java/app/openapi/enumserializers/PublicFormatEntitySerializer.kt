/*
 * Exposes the PublicFormatEntity serializer as a callable factory built from two fixed wire names.
 */
package app.openapi.enumserializers

import jp.co.galnorex.cwapp.bff.openapi.models.PublicFormatEntity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import jp.co.galnorex.cwapp.bff.openapi.infrastructure.createAnnotatedEnumSerializer

// Builds the serializer that maps PublicFormatEntity entries to their wire names.
@OptIn(InternalSerializationApi::class)
class PublicFormatEntitySerializer : () -> KSerializer<PublicFormatEntity> {
    /**
     * The first constant maps to "serialization" and the second to "one_shot", by position in
     * values(). The serial name string is a literal that must match the model.
     */
    override fun invoke(): KSerializer<PublicFormatEntity> =
        createAnnotatedEnumSerializer(
            "jp.co.galnorex.cwapp.bff.openapi.models.PublicFormatEntity",
            PublicFormatEntity.values(),
            arrayOf("serialization", "one_shot"),
            arrayOf(null, null),
            null
        )

    companion object {
        // Reusable factory instance; invoke is still called each time a serializer is needed.
        val instance = PublicFormatEntitySerializer()
    }
}
