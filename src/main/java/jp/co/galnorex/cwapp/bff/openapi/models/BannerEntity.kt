/*
 * Holds one banner decoded by kotlinx.serialization, mapping snake_case JSON keys to camelCase
 * properties.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only imageUrl lacks a default, so JSON missing any other key still decodes with null there,
 * while a missing image_url makes decoding fail.
 */
@Serializable
data class BannerEntity(
  @SerialName(value = "image_url") val imageUrl: kotlin.String,
  @SerialName(value = "comic_id") val comicId: kotlin.String? = null,
  @SerialName(value = "link_url") val linkUrl: kotlin.String? = null,
  val code: kotlin.String? = null,
  val title: kotlin.String? = null,
  @SerialName(value = "comic_labels") val comicLabels: kotlin.collections.List<ComicLabelEntity>? = null,
  @SerialName(value = "read_direction") val readDirection: ReadDirectionEntity? = null
) {
}
