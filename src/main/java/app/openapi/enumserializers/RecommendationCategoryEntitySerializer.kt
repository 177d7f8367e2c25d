/*
 * Provides the RecommendationCategoryEntity serializer via a callable factory. The factory maps
 * twelve enum constants to fixed snake_case or short lowercase names.
 */
package app.openapi.enumserializers

import jp.co.galnorex.cwapp.bff.openapi.models.RecommendationCategoryEntity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import jp.co.galnorex.cwapp.bff.openapi.infrastructure.createAnnotatedEnumSerializer

// Builds the serializer that maps RecommendationCategoryEntity entries to their wire names.
@OptIn(InternalSerializationApi::class)
class RecommendationCategoryEntitySerializer : () -> KSerializer<RecommendationCategoryEntity> {
    /**
     * There are twelve names and twelve nulls, lined up with values() by index, so the seventh
     * constant is written as "slice_of_life" and the twelfth as "yuri". A missing or extra entry
     * in either array would shift every later name.
     */
    override fun invoke(): KSerializer<RecommendationCategoryEntity> =
        createAnnotatedEnumSerializer(
            "jp.co.galnorex.cwapp.bff.openapi.models.RecommendationCategoryEntity",
            RecommendationCategoryEntity.values(),
            arrayOf(
                "isekai", "fantasy", "romance", "romcom", "action", "comedy", "slice_of_life", "horror",
                "sf", "gourmet", "bl", "yuri"
            ),
            arrayOf(null, null, null, null, null, null, null, null, null, null, null, null),
            null
        )

    companion object {
        // Shared factory; the long name arrays are passed again on each invoke.
        val instance = RecommendationCategoryEntitySerializer()
    }
}
