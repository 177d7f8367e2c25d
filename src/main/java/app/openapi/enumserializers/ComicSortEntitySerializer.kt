/*
 * Exposes the ComicSortEntity serializer as a zero-argument function object, so it can be passed
 * wherever a () -> KSerializer<ComicSortEntity> factory is expected.
 */
package app.openapi.enumserializers

import jp.co.galnorex.cwapp.bff.openapi.models.ComicSortEntity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import jp.co.galnorex.cwapp.bff.openapi.infrastructure.createAnnotatedEnumSerializer

// Builds the serializer that maps ComicSortEntity entries to their wire names.
@OptIn(InternalSerializationApi::class)
class ComicSortEntitySerializer : () -> KSerializer<ComicSortEntity> {
    /**
     * Names pair with values() by position, so the first constant is written as
     * "latest_episode_published_at"; the two nulls match the two names one for one.
     */
    override fun invoke(): KSerializer<ComicSortEntity> =
        createAnnotatedEnumSerializer(
            "jp.co.galnorex.cwapp.bff.openapi.models.ComicSortEntity",
            ComicSortEntity.values(),
            arrayOf("latest_episode_published_at", "set_daily_reward_at"),
            arrayOf(null, null),
            null
        )

    companion object {
        // Shares one factory object, but invoke runs createAnnotatedEnumSerializer again on each
        // call.
        val instance = ComicSortEntitySerializer()
    }
}
