/*
 * Supplies the ReadDirectionEntity serializer through a zero-argument factory class covering three
 * constants.
 */
package app.openapi.enumserializers

import jp.co.galnorex.cwapp.bff.openapi.models.ReadDirectionEntity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import jp.co.galnorex.cwapp.bff.openapi.infrastructure.createAnnotatedEnumSerializer

// Builds the serializer that maps ReadDirectionEntity entries to their wire names.
@OptIn(InternalSerializationApi::class)
class ReadDirectionEntitySerializer : () -> KSerializer<ReadDirectionEntity> {
    /**
     * The names are taken index by index against values(), so adding a constant means adding both
     * a name and another null here. The third constant is written as "vertical".
     */
    override fun invoke(): KSerializer<ReadDirectionEntity> =
        createAnnotatedEnumSerializer(
            "jp.co.galnorex.cwapp.bff.openapi.models.ReadDirectionEntity",
            ReadDirectionEntity.values(),
            arrayOf("ltr", "rtl", "vertical"),
            arrayOf(null, null, null),
            null
        )

    companion object {
        // One factory shared by all callers.
        val instance = ReadDirectionEntitySerializer()
    }
}
