/*
 * Serializable error body that pairs a message with a Code, and kotlinx.serialization maps each
 * Code constant to and from its SerialName string.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RentalEpisodeConflictErrorEntity(
    val message: String,
    val code: Code,
) {
    /**
     * Each constant also keeps the same string in value, so callers can read the wire form without
     * running a serializer.
     */
    @Serializable
    enum class Code(val value: String) {
        @SerialName("first_time_free_license_already_used")
        firstTimeFreeLicenseAlreadyUsed("first_time_free_license_already_used"),

        @SerialName("overlapping")
        overlapping("overlapping"),

        @SerialName("price_conflicting")
        priceConflicting("price_conflicting"),
    }
}
