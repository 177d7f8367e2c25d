/*
 * Serializable pairing of a ComicOverviewEntity with a count read and written under the JSON key
 * total_count.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class EpisodesScreenEntity(
    public val comic: ComicOverviewEntity,
    @SerialName(value = "total_count") public val totalCount: Int,
)
