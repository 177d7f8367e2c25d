/*
 * Wraps a single HomeScreenEntity under the JSON key "resources" for kotlinx serialization.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class HomeScreenResponseEntity (

    @SerialName("resources")
    val resources: HomeScreenEntity,

)
