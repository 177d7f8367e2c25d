/*
 * Builds the serializer for EpisodePlanEntity.Type, giving each of the seven plan kinds, from free
 * to daily_video_reward, its snake-case wire name.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.KSerializer
import jp.co.galnorex.cwapp.bff.openapi.infrastructure.createAnnotatedEnumSerializer

class EpisodePlanTypeSerializerFactory : () -> KSerializer<EpisodePlanEntity.Type> {
    /**
     * No entry carries annotations and no class annotations are given, which is why the array is
     * all null and the last argument is null.
     */
    override fun invoke(): KSerializer<EpisodePlanEntity.Type> =
        createAnnotatedEnumSerializer(
            "jp.co.galnorex.cwapp.bff.openapi.models.EpisodePlanEntity.Type",
            EpisodePlanEntity.Type.values(),
            arrayOf("free", "limited_time_free", "first_time_free", "paid", "paid_advance", "daily_free_reward", "daily_video_reward"),
            arrayOf<Array<Annotation>?>(null, null, null, null, null, null, null),
            null,
        )

    companion object {
        val instance = EpisodePlanTypeSerializerFactory()
    }
}
