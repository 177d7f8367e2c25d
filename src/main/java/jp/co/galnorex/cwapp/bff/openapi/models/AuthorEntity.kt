/*
 * Serializable author record; id and name are required, while role may be absent from input and
 * then defaults to null.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.Serializable

@Serializable
data class AuthorEntity(
    val id: String,
    val name: String,
    val role: String? = null,
)
