/*
 * A comic label reduced to id, name and icon, as serializable data.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails unless all three are present.
 */
@Serializable
data class ComicLabelEntity(
    val id: String,
    val name: String,
    val icon: String,
)
