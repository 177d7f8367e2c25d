/*
 * Describes one comic's summary as exchanged in JSON, mapping snake_case keys onto Kotlin
 * properties through kotlinx.serialization and nesting author, label, section, read-direction and
 * free-period entities.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComicOverviewEntity(
    val id: kotlin.String,
    val title: kotlin.String,
    @SerialName(value = "is_up")
    @Required
    val isUp: kotlin.Boolean = false,
    val authors: kotlin.collections.List<AuthorEntity>,
    @SerialName(value = "is_first_time_free")
    @Required
    val isFirstTimeFree: kotlin.Boolean = false,
    @SerialName(value = "is_cw_original")
    val isCwOriginal: kotlin.Boolean,
    @SerialName(value = "is_daily_reward")
    val isDailyReward: kotlin.Boolean,
    @SerialName(value = "comic_labels")
    val comicLabels: kotlin.collections.List<ComicLabelEntity>,
    @SerialName(value = "department_section")
    val departmentSection: DepartmentSectionEntity,
    @SerialName(value = "read_direction")
    val readDirection: ReadDirectionEntity,
    val code: kotlin.String,
    @SerialName(value = "thumbnail_16x9")
    val thumbnail16x9: kotlin.String? = null,
    @SerialName(value = "thumbnail_1x1")
    val thumbnail1x1: kotlin.String? = null,
    @SerialName(value = "limited_time_free_duration")
    val limitedTimeFreeDuration: LimitedTimeFreeDurationEntity? = null
)
