/*
 * Serializable wrapper holding a list of coin history entries under the key resources.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.Serializable

@Serializable
data class CoinHistoriesResponseEntity(
    val resources: List<CoinHistoryEntity>,
)
