/*
 * Serializable model holding a single comic label id, encoded under the serial name
 * comic_label_id.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FollowComicLabelRequestEntity (
    @SerialName("comic_label_id")
    val comicLabelId: String,

)
