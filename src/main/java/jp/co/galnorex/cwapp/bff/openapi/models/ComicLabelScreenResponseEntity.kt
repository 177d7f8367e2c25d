/*
 * Wraps one LabelScreenEntity under the JSON key "resources" for kotlinx.serialization.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The field has no default, so decoding fails when "resources" is absent.
 */
@Serializable
data class ComicLabelScreenResponseEntity (

    @SerialName(value = "resources")
    val resources: LabelScreenEntity
    
)
