/*
 * Carries one comic's detail, follow state, episode list and total episode count, reading
 * snake_case JSON keys through kotlinx.serialization.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComicDetailScreenEntity (
        val detail:ComicEntity,
        @SerialName("is_followed")
        val isFollowed:Boolean,
        val episodes:List<EpisodeEntity>,
        @SerialName("episode_total_count")
        val episodeTotalCount:Int
)
