/*
 * Wraps a list of ComicLabelEntity items under the JSON key "resources".
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An empty list decodes fine, but the "resources" key itself must be present.
 */
@Serializable
data class ComicLabelsEntity (

    @SerialName(value = "resources")
    val resources: kotlin.collections.List<ComicLabelEntity>
    
)
