/*
 * Sets out the actions for the coin purchase screen, which opens in one of two ways: a normal
 * purchase, or a purchase prompted by a restricted episode that needs more coins. The insufficient
 * variant also carries that episode.
 */
package jp.co.galnorex.cwapp.coinpurchase

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.model.CoinBalanceModel
import jp.co.galnorex.cwapp.model.VoucherModel
import jp.co.galnorex.cwapp.model.episode.EpisodeViewRestrictedModel
import jp.co.galnorex.cwapp.redux.Action

sealed class CoinPurchaseAction : Action {
    data object Loading : CoinPurchaseAction()

    /**
     * コイン不足によるコイン購入画面
     */
    data class InitInsufficient(val coinBalance: CoinBalanceModel?, val vouchers: List<VoucherModel>, val episode: EpisodeViewRestrictedModel) : CoinPurchaseAction()

    /**
     * 通常のコイン購入画面
     */
    data class InitNormal(val coinBalance: CoinBalanceModel?, val vouchers: List<VoucherModel>) : CoinPurchaseAction()

    /**
     * Here the balance is never null, unlike the two Init actions, where it may be absent.
     */
    data class UpdateCoinBalance(val coinBalance: CoinBalanceModel) : CoinPurchaseAction()

    /**
     * Keeps the action that failed next to the error, so whoever handles the error has it.
     */
    data class Error(val error: AppError, val action: Action) : CoinPurchaseAction()
}
