/*
 * Holds the paid coin count; outside code builds it through of().
 */
package jp.co.galnorex.cwapp.model

import androidx.compose.runtime.Stable

/**
 * コイン残高
 *
 * @property paid 有料コインの枚数
 */
@Stable
class CoinBalanceModel private constructor(
    val paid: Int,
) {
    companion object {
        fun of(
            paid: Int,
        ) = CoinBalanceModel(
            paid = paid,
        )
    }
}
