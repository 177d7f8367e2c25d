package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * tags section entity object data
 * @param name tag section name
 * @param tags tag/genre
 */
@Serializable
data class TagSectionEntity(
    @SerialName(value = "name")
    val name: String,

    @SerialName(value = "tags")
    val tags: List<TagEntity>
)
