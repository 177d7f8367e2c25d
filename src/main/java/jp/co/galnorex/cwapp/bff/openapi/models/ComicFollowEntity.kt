package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A followed comic
 */
@Serializable
data class ComicFollowEntity(
    /**
     * 作品のID
     */
    val id: String,
    /**
     * 作品名
     */
    val title: String,
    /**
     * 更新があるかどうか
     *
     * Default: false
     */
    @Required @SerialName(value = "is_up") val isUp: Boolean = false,
    /**
     * 作品の著者一覧
     */
    val authors: List<AuthorEntity>,
    /**
     * 初回無料かどうか
     *
     * Default: false
     */
    @Required @SerialName(value = "is_first_time_free") val isFirstTimeFree: Boolean = false,
    /**
     * CWオリジナル作品かどうか
     */
    @SerialName(value = "is_cw_original") val isCwOriginal: Boolean,
    /**
     * 最新話が未読かどうか
     */
    @SerialName(value = "is_latest_episode_unread") val isLatestEpisodeUnread: Boolean,
    /**
     * 対象作品に付随しているラベル一覧
     */
    @SerialName(value = "comic_labels") val comicLabels: List<ComicLabelEntity>,
    /**
     * 作品の部門情報
     */
    @SerialName(value = "department_section") val departmentSection: DepartmentSectionEntity,
    @SerialName(value = "read_direction") val readDirection: ReadDirectionEntity,
    /**
     * Code of the comic
     */
    val code: String,
    /**
     * The thumbnail url of a comic, 16:9 aspect ratio
     *
     * Default: null
     */
    @SerialName(value = "thumbnail_16x9") val thumbnail16x9: String? = null,
    /**
     * The thumbnail url of a comic, 1:1 aspect ratio
     *
     * Default: null
     */
    @SerialName(value = "thumbnail_1x1") val thumbnail1x1: String? = null,
    /**
     * Null if the comic is not free for a limited time
     *
     * Nullable: true
     * Default: null
     */
    @SerialName(value = "limited_time_free_duration") val limitedTimeFreeDuration: LimitedTimeFreeDurationEntity? = null,
    /**
     * 次回更新日時
     */
    @SerialName(value = "next_update_at") val nextUpdateAt: String? = null,
    /**
     * 最新話更新日時
     */
    @SerialName(value = "latest_episode_update_at") val latestEpisodeUpdateAt: String? = null,
    @SerialName(value = "user_daily_reward_status") val userDailyRewardStatus: ComicFollowUserDailyRewardStatusEntity? = null
)
