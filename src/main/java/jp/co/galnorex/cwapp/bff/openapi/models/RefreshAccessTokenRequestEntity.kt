/*
 * Serializable request body with one required refresh token, keyed as refresh_token.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
data class RefreshAccessTokenRequestEntity (
    @SerialName(value = "refresh_token") val refreshToken: kotlin.String
)
