/*
 * Models a rental episode for kotlinx.serialization, mapping snake_case JSON keys to properties.
 * Only thumbnail, subtitle and user rental status have defaults, so decoding fails if any other
 * key is missing.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The generated serializer also needs serializers for the plan, content type and rental status
 * types.
 */
@Serializable
data class RentalEpisodeEntity(
  val id: String,
  val title: String,
  val plans: List<EpisodePlanEntity>,
  @SerialName("share_url")
  val shareUrl: String,
  @SerialName("comic_title")
  val comicTitle: String,
  @SerialName("comic_id")
  val comicId: String,
  @SerialName("start_at")
  val startAt: String,
  @SerialName("end_at")
  val endAt: String,
  @SerialName("content_type")
  val contentType: EpisodeContentTypeEntity,
  @SerialName("page_count")
  val pageCount: Int,
  @SerialName("episode_number")
  val episodeNumber: Int,
  @SerialName("comic_code")
  val comicCode: String,
  @SerialName("episode_code")
  val episodeCode: String,
  @SerialName("thumbnail_url")
  val thumbnailUrl: String? = null,
  @SerialName("sub_title")
  val subTitle: String? = null,
  @SerialName("user_rental_status")
  val userRentalStatus: UserRentalStatusEntity? = null
)
