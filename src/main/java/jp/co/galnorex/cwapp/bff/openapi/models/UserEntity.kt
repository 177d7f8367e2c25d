package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The user created by POST /v1/users, with its first token pair. No defaults, so JSON lacking any
 * field fails to decode.
 */
@Serializable
data class UserEntity(
    @SerialName("user_id")
    val userId: String,
    @SerialName("inquiry_id")
    val inquiryId: String,
    @SerialName("access_token")
    val accessToken: String,
    @SerialName("expires_in")
    val expiresIn: Int,
    @SerialName("refresh_token")
    val refreshToken: String,
)
