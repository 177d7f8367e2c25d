/*
 * Serializable wrapper holding one EpisodesScreenEntity, not a list, under the resources key.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.Serializable

@Serializable
public data class EpisodesScreenResponseEntity(public val resources: EpisodesScreenEntity)
