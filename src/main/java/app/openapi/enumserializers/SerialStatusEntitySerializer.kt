/*
 * Supplies the SerialStatusEntity serializer through a callable factory class whose invoke builds
 * it from three fixed names.
 */
package app.openapi.enumserializers

import jp.co.galnorex.cwapp.bff.openapi.models.SerialStatusEntity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import jp.co.galnorex.cwapp.bff.openapi.infrastructure.createAnnotatedEnumSerializer

// Builds the serializer that maps SerialStatusEntity entries to their wire names.
@OptIn(InternalSerializationApi::class)
class SerialStatusEntitySerializer : () -> KSerializer<SerialStatusEntity> {
    /**
     * Entries are paired by position, so values()[0] is written as "ongoing" and values()[2] as
     * "suspended". The null array has one slot per name.
     */
    override fun invoke(): KSerializer<SerialStatusEntity> =
        createAnnotatedEnumSerializer(
            "jp.co.galnorex.cwapp.bff.openapi.models.SerialStatusEntity",
            SerialStatusEntity.values(),
            arrayOf("ongoing", "finished", "suspended"),
            arrayOf(null, null, null),
            null
        )

    companion object {
        // Shared factory object; it does not store the built serializer.
        val instance = SerialStatusEntitySerializer()
    }
}
