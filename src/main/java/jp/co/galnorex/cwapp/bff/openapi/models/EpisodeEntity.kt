/*
 * Describes one episode as it travels as JSON: each property is bound to a snake_case key, and
 * plans, rental status and content type are nested objects of other entity types.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EpisodeEntity (

  @SerialName("id")
  val id: String,

  @SerialName("title")
  val title: String,

  /* Whether the user has read this episode */
  @Required
  @SerialName("is_read")
  val isRead: Boolean = false,

  /* Whether this episode is marked as up */
  @Required
  @SerialName("is_up")
  val isUp: Boolean = false,

  /* URL used to share the episode */
  @SerialName("share_url")
  val shareUrl: String,

  @SerialName("plans")
  val plans: List<EpisodePlanEntity>,

  @SerialName("user_rental_status")
  val userRentalStatus: UserRentalStatusEntity,

  @SerialName("content_type")
  val contentType: EpisodeContentTypeEntity,

  @SerialName("page_count")
  val pageCount: Int,

  /* Episode number  */
  @SerialName("episode_number")
  val episodeNumber: Int,

  /* Episode code  */
  @SerialName("code")
  val code: String,

  /* URL of the episode's thumbnail image */
  @SerialName("thumbnail_url")
  val thumbnailUrl: String? = null,

  @SerialName("sub_title")
  val subTitle: String? = null

) {


}
