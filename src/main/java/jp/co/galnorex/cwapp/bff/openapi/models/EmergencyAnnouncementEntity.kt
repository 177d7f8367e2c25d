/*
 * Serializable announcement record of four strings; the publication time arrives under the JSON
 * key published_at and stays unparsed.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class EmergencyAnnouncementEntity(
    val id: String,
    val title: String,
    @SerialName("published_at") val publishedAt: String,
    val url: String,
)
