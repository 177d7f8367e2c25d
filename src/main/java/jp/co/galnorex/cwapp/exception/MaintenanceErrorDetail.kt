/*
 * Holds the decoded body of a maintenance response, with snake_case window fields mapped by
 * SerialName. Only code has no default, so a body without it fails to decode.
 */
package jp.co.galnorex.cwapp.exception

import jp.co.galnorex.cwapp.util.DateTime
import jp.co.galnorex.cwapp.util.DateUtils
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MaintenanceErrorDetail (
    val title: String? = null,
    val message: String? = null,
    @SerialName("maintenance_from")
    val from: String? = null,
    @SerialName("maintenance_to")
    val to: String? = null,
    val code: String
) {
    /**
     * Returns null when the start is absent; otherwise it parses the ISO string through DateUtils.
     */
    fun startDateTime(): DateTime? {
        return from?.let { DateUtils.isoStringToDateTime(it) }
    }

    fun endDateTime(): DateTime? {
        return to?.let { DateUtils.isoStringToDateTime(it) }
    }
}
