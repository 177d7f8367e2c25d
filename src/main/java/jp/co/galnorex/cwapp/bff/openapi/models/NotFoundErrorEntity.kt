/*
 * Holds a message string and a code string, serialized together as one object by
 * kotlinx.serialization.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.Serializable

@Serializable
data class NotFoundErrorEntity(
    val message: String,
    val code: String,
)
