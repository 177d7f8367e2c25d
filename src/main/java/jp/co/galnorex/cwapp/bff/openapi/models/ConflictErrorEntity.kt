package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.Serializable

/**
 * Conflict response model.
 *
 * @property message Error message.
 * @property code Error code.
 */
@Serializable
data class ConflictErrorEntity(
    val message: String,
    val code: String,
)
