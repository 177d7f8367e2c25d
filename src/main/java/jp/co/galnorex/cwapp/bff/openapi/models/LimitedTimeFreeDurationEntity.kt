/*
 * Carries the start_at and end_at JSON fields as plain strings; nothing here parses them as times
 * or checks their order.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LimitedTimeFreeDurationEntity(
    @SerialName("start_at")
    val startAt: String,
    @SerialName("end_at")
    val endAt: String,
)
