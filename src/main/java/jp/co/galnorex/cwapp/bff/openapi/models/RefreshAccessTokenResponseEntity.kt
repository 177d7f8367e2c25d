/*
 * Serializable response whose single required resources field holds an AccessTokenEntity.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

@kotlinx.serialization.Serializable
data class RefreshAccessTokenResponseEntity (
    val resources: AccessTokenEntity
)
