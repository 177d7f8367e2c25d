/*
 * Serializable wrapper that nests a ViewerScreenEntity under the JSON key resources.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.Serializable

@Serializable
data class ViewerScreenResponseEntity(

    val resources: ViewerScreenEntity
)
