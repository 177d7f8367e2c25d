/*
 * Deserializes one manuscript image record: the two DRM fields come from snake_case keys, while
 * width and height keep their own names as integers.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ManuscriptEntity(
    @SerialName("drm_hash")
    val drmHash: String,
    @SerialName("drm_image_url")
    val drmImageUrl: String,
    val width: Int,
    val height: Int,
)
