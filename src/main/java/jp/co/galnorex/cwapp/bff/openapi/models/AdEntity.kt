/*
 * Serializable pair of ad identifiers, read from snake_case JSON keys; both are required and
 * non-null.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdEntity(
    @SerialName("admob_unit_id") val admobUnitId: String,
    @SerialName("amazon_slot_id") val amazonSlotId: String
)
