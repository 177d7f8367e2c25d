/*
 * Holds everything the coin purchase screen renders. The reducer produces new copies of it. The
 * defaults describe a NORMAL-mode screen with no balance, no vouchers and a zero shortfall.
 */
package jp.co.galnorex.cwapp.coinpurchase

import jp.co.galnorex.cwapp.model.CoinBalanceModel
import jp.co.galnorex.cwapp.model.VoucherModel
import jp.co.galnorex.cwapp.redux.State
import jp.co.galnorex.cwapp.redux.Status

data class CoinPurchaseState(
    override val status: Status,
    val mode: CoinPurchaseMode = CoinPurchaseMode.NORMAL,
    val coinBalance: CoinBalanceModel? = null,
    val vouchers: List<VoucherModel> = emptyList(),
    val insufficientCoins: Int = 0,
    val requiredCoins: Int = 0,
    val shouldCloseScreen: Boolean = false
) : State {

    /**
     * Highlights vouchers large enough to cover the shortfall, and only in INSUFFICIENT mode. For
     * example, a shortfall of 20 marks a 20-coin voucher but not a 15-coin one.
     */
    fun enableYellowBackground(voucher: VoucherModel) =
        mode == CoinPurchaseMode.INSUFFICIENT && voucher.totalCoin() >= insufficientCoins
}
