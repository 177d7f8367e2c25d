/*
 * Serializable wrapper that holds a SearchScreenEntity under the JSON key "resources".
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class SearchScreenResponseEntity (
    @SerialName(value = "resources") val resources: SearchScreenEntity,
    )
