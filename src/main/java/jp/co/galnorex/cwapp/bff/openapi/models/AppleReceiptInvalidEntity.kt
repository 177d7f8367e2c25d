/*
 * Serializable record pairing a required message with a required code string; both must be present
 * when decoding.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.Serializable

@Serializable
data class AppleReceiptInvalidEntity(
    val message: String,
    val code: String,
)
