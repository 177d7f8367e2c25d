/*
 * Provides the ComicSortOrderEntity serializer through a callable factory class whose single
 * invoke builds it from fixed name arrays.
 */
package app.openapi.enumserializers

import jp.co.galnorex.cwapp.bff.openapi.models.ComicSortOrderEntity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import jp.co.galnorex.cwapp.bff.openapi.infrastructure.createAnnotatedEnumSerializer

// Builds the serializer that maps ComicSortOrderEntity entries to their wire names.
@OptIn(InternalSerializationApi::class)
class ComicSortOrderEntitySerializer : () -> KSerializer<ComicSortOrderEntity> {
    /**
     * The first constant of values() is sent as "desc" and the second as "asc". Reordering the
     * enum without reordering this array would swap them on the wire.
     */
    override fun invoke(): KSerializer<ComicSortOrderEntity> =
        createAnnotatedEnumSerializer(
            "jp.co.galnorex.cwapp.bff.openapi.models.ComicSortOrderEntity",
            ComicSortOrderEntity.values(),
            arrayOf("desc", "asc"),
            arrayOf(null, null),
            null
        )

    companion object {
        // A single shared factory; it holds no serializer of its own.
        val instance = ComicSortOrderEntitySerializer()
    }
}
