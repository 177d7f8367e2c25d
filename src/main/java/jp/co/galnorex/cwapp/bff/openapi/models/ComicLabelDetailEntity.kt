package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if any key is missing; cover_thumbnail and catch_phrase map to snake_case JSON
 * keys.
 */
@Serializable
data class ComicLabelDetailEntity(
    val id: String,
    val name: String,
    @SerialName("cover_thumbnail")
    val coverThumbnail: String,
    val icon: String,
    // Defaults only for direct construction; serialized data must always carry it.
    @Required
    @SerialName("catch_phrase")
    val catchPhrase: String = "いま読みたい、すべてがある。",
)
