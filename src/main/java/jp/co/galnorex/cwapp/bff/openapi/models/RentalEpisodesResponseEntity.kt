/*
 * Wraps the returned rental episodes in one JSON object under resources.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.Serializable

@Serializable
data class RentalEpisodesResponseEntity (

    val resources: List<RentalEpisodeEntity>

)
