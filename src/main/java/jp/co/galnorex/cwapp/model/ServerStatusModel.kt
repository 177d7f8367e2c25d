/*
 * Serializable server state: either running, or in maintenance with optional start and end times,
 * both null when not given.
 */
package jp.co.galnorex.cwapp.model

import androidx.compose.runtime.Stable
import jp.co.galnorex.cwapp.util.DateTime
import kotlinx.serialization.Serializable

@Stable
@Serializable
sealed class ServerStatusModel {
    @Serializable
    data object Running : ServerStatusModel()

    @Serializable
    data class Maintenance(
        val startDate: DateTime? = null,
        val endDate: DateTime? = null
    ) : ServerStatusModel()
}
