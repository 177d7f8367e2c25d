/*
 * Serializable model holding a single comic id, encoded under the serial name comic_id.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FollowComicsRequestEntity (
    @SerialName("comic_id")
    val comicId: String,

)
