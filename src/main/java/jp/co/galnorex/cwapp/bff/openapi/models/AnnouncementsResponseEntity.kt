/*
 * Serializable response wrapper whose resources field holds a list of AnnouncementEntity items.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.Serializable

@Serializable
data class AnnouncementsResponseEntity(
    val resources: List<AnnouncementEntity>,
)
