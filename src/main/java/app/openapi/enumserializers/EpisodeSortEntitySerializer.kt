/*
 * Provides the EpisodeSortEntity serializer through a function-typed factory class.
 */
package app.openapi.enumserializers

import jp.co.galnorex.cwapp.bff.openapi.models.EpisodeSortEntity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import jp.co.galnorex.cwapp.bff.openapi.infrastructure.createAnnotatedEnumSerializer

// Builds the serializer that maps EpisodeSortEntity entries to their wire names.
@OptIn(InternalSerializationApi::class)
class EpisodeSortEntitySerializer : () -> KSerializer<EpisodeSortEntity> {
    /**
     * Unlike ComicSortOrderEntitySerializer, the order here is "asc" then "desc", so the first
     * constant of this enum is sent as "asc". Both nulls pair with the two names.
     */
    override fun invoke(): KSerializer<EpisodeSortEntity> =
        createAnnotatedEnumSerializer(
            "jp.co.galnorex.cwapp.bff.openapi.models.EpisodeSortEntity",
            EpisodeSortEntity.values(),
            arrayOf("asc", "desc"),
            arrayOf(null, null),
            null
        )

    companion object {
        // Shared factory object, not a cached serializer.
        val instance = EpisodeSortEntitySerializer()
    }
}
