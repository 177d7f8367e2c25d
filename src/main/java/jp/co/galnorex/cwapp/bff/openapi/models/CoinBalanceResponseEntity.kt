package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.Serializable

/** コイン内訳を `resources` フィールドとして包む entity。 */
@Serializable
data class CoinBalanceResponseEntity(
    val resources: CoinBalanceEntity,
)
