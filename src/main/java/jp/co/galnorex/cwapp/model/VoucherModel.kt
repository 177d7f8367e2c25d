/*
 * Holds a product's coin voucher, with paid and bonus counts, built via the factory.
 */
package jp.co.galnorex.cwapp.model

import androidx.compose.runtime.Stable

@Stable
class VoucherModel private constructor(
    val id: Long,
    val productId: String,
    val paidCoin: Int,
    val bonusCoin: Int
) {
    /**
     * For example, 100 paid plus 20 bonus gives 120.
     */
    fun totalCoin(): Int = paidCoin + bonusCoin

    companion object {
        fun of(
            id: Long,
            productId: String,
            paidCoin: Int,
            bonusCoin: Int
        ) = VoucherModel(id, productId, paidCoin, bonusCoin)
    }
}
