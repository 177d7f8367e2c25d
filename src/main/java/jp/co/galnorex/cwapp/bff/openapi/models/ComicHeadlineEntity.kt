/*
 * Holds one comic headline decoded from or encoded to JSON with kotlinx.serialization, mapping
 * snake_case keys to camelCase properties and nesting label, department section and read direction
 * entities.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The four Required flags must appear in incoming JSON despite their false defaults, so a missing
 * key fails decoding; only the two thumbnails may be absent, becoming null.
 */
@Serializable
data class ComicHeadlineEntity(
    val id: String,
    val title: String,
    @SerialName("is_up")
    @Required
    val isUp: Boolean = false,
    @SerialName("is_cw_original")
    @Required
    val isCwOriginal: Boolean = false,
    @SerialName("is_first_time_free")
    @Required
    val isFirstTimeFree: Boolean = false,
    @SerialName("is_limited_time_free")
    @Required
    val isLimitedTimeFree: Boolean = false,
    @SerialName("is_daily_reward")
    val isDailyReward: Boolean,
    @SerialName("comic_labels")
    val comicLabels: List<ComicLabelEntity>,
    @SerialName("department_section")
    val departmentSection: DepartmentSectionEntity,
    @SerialName("read_direction")
    val readDirection: ReadDirectionEntity,
    val code: String,
    @SerialName("thumbnail_16x9")
    val thumbnail16x9: String? = null,
    @SerialName("thumbnail_1x1")
    val thumbnail1x1: String? = null,
)
