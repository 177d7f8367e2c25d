/*
 * Represents one voucher in JSON. The properties productId, paidCoins and bonusCoins map to
 * product_id, paid_coins and bonus_coins, and every field is required because none has a default.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VoucherEntity(
    val id: Long,
    @SerialName("product_id")
    val productId: String,
    @SerialName("paid_coins")
    val paidCoins: Int,
    @SerialName("bonus_coins")
    val bonusCoins: Int,
)
