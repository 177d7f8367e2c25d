/*
 * Chooses which coin purchase screen to show: the normal one, or the one for insufficient coins.
 */
package jp.co.galnorex.cwapp.coinpurchase

enum class CoinPurchaseMode {
    NORMAL,
    INSUFFICIENT
}
