/*
 * Serializable wrapper holding a list of EpisodeEntity values under the resources key.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.Serializable

@Serializable
public data class EpisodesResponseEntity(public val resources: List<EpisodeEntity>)
