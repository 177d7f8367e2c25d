/*
 * Wraps one UserEntity under the JSON key "resources", which has no default and so must be present
 * when decoding.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserResponseEntity(
    @SerialName("resources")
    val resources: UserEntity,
)
