package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 作品マスター情報
 *
 * @param id
 * @param title
 * @param comicLabels トレンドラベル
 * @param authors
 * @param story
 * @param readDirection
 * @param shareUrl 共有用URL
 * @param isFirstTimeFree
 * @param isCwOriginal C&Wオリジナル作品
 * @param isDailyReward 毎日のご褒美
 * @param comicType
 * @param tags タグ
 * @param departmentSection
 * @param code
 * @param thumbnail16x9 標準一覧カード画像URL
 * @param thumbnail1x1 正方形用カード画像URL
 * @param nextUpdateAt 次話配信日（YYYY/MM/DD）
 * @param limitedTimeFreeDuration
 * @param serialStatus
 */

@Serializable

data class ComicEntity (

    val id: kotlin.String,

    val title: kotlin.String,

    /* トレンドラベル */
    @SerialName(value = "comic_labels") val comicLabels: kotlin.collections.List<ComicLabelEntity>,

    val authors: kotlin.collections.List<AuthorEntity>,

    val story: kotlin.String,

    @SerialName(value = "read_direction") val readDirection: ReadDirectionEntity,

    /* 共有用URL */
    @SerialName(value = "share_url") val shareUrl: kotlin.String,

    @Required @SerialName(value = "is_first_time_free") val isFirstTimeFree: kotlin.Boolean = false,

    /* C&Wオリジナル作品 */
    @SerialName(value = "is_cw_original") val isCwOriginal: kotlin.Boolean,

    /* 毎日のご褒美 */
    @SerialName(value = "is_daily_reward") val isDailyReward: kotlin.Boolean,

    @SerialName(value = "comic_type") val comicType: ComicTypeEntity,

    /* タグ */
    val tags: kotlin.collections.List<TagEntity>,

    @SerialName(value = "department_section") val departmentSection: DepartmentSectionEntity,

    val code: kotlin.String,

    /* 標準一覧カード画像URL */
    @SerialName(value = "thumbnail_16x9") val thumbnail16x9: kotlin.String? = null,

    /* 正方形用カード画像URL */
    @SerialName(value = "thumbnail_1x1") val thumbnail1x1: kotlin.String? = null,

    /* 次話配信日（YYYY/MM/DD） */
    @SerialName(value = "next_update_at") val nextUpdateAt: kotlin.String? = null,

    @SerialName(value = "limited_time_free_duration") val limitedTimeFreeDuration: LimitedTimeFreeDurationEntity? = null,

    @SerialName(value = "serial_status") val serialStatus: SerialStatusEntity? = null

)
