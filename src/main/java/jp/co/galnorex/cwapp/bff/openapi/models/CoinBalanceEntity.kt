package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.Serializable

/** `resources` 内の内訳: 有償 `paid` と無償 `free`。 */
@Serializable
data class CoinBalanceEntity(
    val paid: Int,
    val free: Int,
)
