/*
 * Describes the home screen payload as a kotlinx.serialization model, mapping snake_case JSON keys
 * to properties that group banners, several comic lists, ranking types, labels and optional
 * announcement and pickup groups.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The eight list properties have no defaults, so decoding fails when any of their keys is absent;
 * the three nullable properties fall back to null when their keys are missing.
 */
@Serializable
public data class HomeScreenEntity(
  @SerialName("banners")
  public val banners: List<BannerEntity>,
  @SerialName("recommendation_comics")
  public val recommendationComics: List<ComicOverviewEntity>,
  @SerialName("ranking_types")
  public val rankingTypes: List<RankingTypeEntity>,
  @SerialName("attention_comics")
  public val attentionComics: List<ComicAttentionEntity>,
  @SerialName("new_arrival_comics")
  public val newArrivalComics: List<ComicHeadlineEntity>,
  @SerialName("pickup_comics")
  public val pickupComics: List<PickupComicGroupEntity>,
  @SerialName("daily_reward_comics")
  public val dailyRewardComics: List<ComicOverviewEntity>,
  @SerialName("comic_labels")
  public val comicLabels: List<ComicLabelEntity>,
  @SerialName("emergency_announcement")
  public val emergencyAnnouncement: EmergencyAnnouncementEntity? = null,
  @SerialName("first_time_free_comics")
  public val firstTimeFreeComics: PickupComicGroupEntity? = null,
  @SerialName("advertised_comics")
  public val advertisedComics: PickupComicGroupEntity? = null,
)
