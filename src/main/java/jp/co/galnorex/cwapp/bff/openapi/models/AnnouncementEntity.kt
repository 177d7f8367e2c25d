/*
 * Serializable announcement record read from JSON; only thumbnail may be missing or null, and it
 * defaults to null.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AnnouncementEntity(
    val id: String,
    val title: String,
    @SerialName("published_at") val publishedAt: String,
    val url: String,
    val thumbnail: String? = null
)
