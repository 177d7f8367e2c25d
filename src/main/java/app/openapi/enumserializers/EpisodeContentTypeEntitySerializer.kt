/*
 * Supplies the EpisodeContentTypeEntity serializer via a callable factory that maps three enum
 * constants to fixed names.
 */
package app.openapi.enumserializers

import jp.co.galnorex.cwapp.bff.openapi.models.EpisodeContentTypeEntity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import jp.co.galnorex.cwapp.bff.openapi.infrastructure.createAnnotatedEnumSerializer

// Builds the serializer that maps EpisodeContentTypeEntity entries to their wire names.
@OptIn(InternalSerializationApi::class)
class EpisodeContentTypeEntitySerializer : () -> KSerializer<EpisodeContentTypeEntity> {
    /**
     * The three names, three nulls and values() must stay the same length and in the same order,
     * since entries are matched by index. For example, the third constant is written as "pr".
     */
    override fun invoke(): KSerializer<EpisodeContentTypeEntity> =
        createAnnotatedEnumSerializer(
            "jp.co.galnorex.cwapp.bff.openapi.models.EpisodeContentTypeEntity",
            EpisodeContentTypeEntity.values(),
            arrayOf("normal", "extra", "pr"),
            arrayOf(null, null, null),
            null
        )

    companion object {
        // One reusable factory; each invoke call still rebuilds the serializer through
        // createAnnotatedEnumSerializer.
        val instance = EpisodeContentTypeEntitySerializer()
    }
}
