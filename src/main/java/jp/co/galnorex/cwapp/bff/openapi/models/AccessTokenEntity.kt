/*
 * Maps the JSON keys access_token and expires_in onto camelCase properties during kotlinx
 * serialization.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccessTokenEntity(
    @SerialName("access_token")
    val accessToken: String,
    @SerialName("expires_in")
    val expiresIn: Int
)
