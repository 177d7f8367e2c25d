/*
 * Holds one coin history entry for kotlinx serialization, mapping snake_case JSON keys to
 * properties; both titles default to null, so they may be missing from input.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CoinHistoryEntity(
    @SerialName("event_at")
    val eventAt: String,
    @SerialName("event_type")
    val eventType: EventType,
    @SerialName("paid_amount")
    val paidAmount: Int,
    @SerialName("free_amount")
    val freeAmount: Int,
    @SerialName("comic_title")
    val comicTitle: String? = null,
    @SerialName("episode_title")
    val episodeTitle: String? = null,
) {
    /**
     * Serialization uses each SerialName; value holds the same text as a plain string.
     */
    @Serializable
    enum class EventType(val value: String) {
        @SerialName("bought")
        bought("bought"),

        @SerialName("consumed_in_rental")
        consumedInRental("consumed_in_rental"),

        @SerialName("granted_by_admin")
        grantedByAdmin("granted_by_admin"),
    }
}
