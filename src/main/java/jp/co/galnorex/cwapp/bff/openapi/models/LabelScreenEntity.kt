/*
 * Holds the data for a label's screen as a kotlinx.serialization data class, mapping each
 * snake_case JSON key onto a Kotlin property for decoding and encoding.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LabelScreenEntity (


    @SerialName(value = "detail")
    val detail: ComicLabelDetailEntity,

    @Required
    @SerialName(value = "is_followed")
    val isFollowed: Boolean = false,

    @SerialName(value = "follow_count")
    val followCount: Int,

    @SerialName(value = "attention_comics")
    val attentionComics: List<ComicAttentionEntity>,

    @SerialName(value = "ranking_comics")
    val rankingComics: List<ComicOverviewEntity>,

    @SerialName(value = "banners")
    val banners: List<BannerEntity>,

    @SerialName(value = "new_arrival_comics")
    val newArrivalComics: List<ComicHeadlineEntity>,

    @SerialName(value = "pickup_comics")
    val pickupComics: List<PickupComicGroupEntity>,

    @SerialName(value = "oneshot_comics")
    val oneshotComics: List<ComicHeadlineEntity>,

    @SerialName(value = "announcements")
    val announcements: List<AnnouncementEntity>,

    @SerialName(value = "daily_reward_comics")
    val dailyRewardComics: List<ComicOverviewEntity>,

    @SerialName(value = "shown_all_comics")
    val shownAllComics: Boolean,

    @SerialName(value = "emergency_announcement")
    val emergencyAnnouncement: EmergencyAnnouncementEntity? = null

)
