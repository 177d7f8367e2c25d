/*
 * Turns each coin purchase action into a new state by copying the incoming one, never mutating it.
 * Both init actions set the balance and vouchers with Success. The insufficient path also derives
 * the coin shortfall and decides whether the screen should close. Balance updates recompute that
 * shortfall against the requiredCoins already stored. Errors record the failure together with the
 * async action that caused it.
 */
package jp.co.galnorex.cwapp.coinpurchase

import jp.co.galnorex.cwapp.redux.Reducer
import jp.co.galnorex.cwapp.redux.Status
import kotlin.math.max

internal object CoinPurchaseReducer : Reducer<CoinPurchaseAction, CoinPurchaseState> {
    override fun reduce(action: CoinPurchaseAction, state: CoinPurchaseState): CoinPurchaseState {
        return when (action) {
            is CoinPurchaseAction.Loading -> state.copy(
                status = Status.Processing
            )

            is CoinPurchaseAction.InitNormal -> state.copy(
                status = Status.Success,
                coinBalance = action.coinBalance,
                vouchers = action.vouchers
            )

            is CoinPurchaseAction.InitInsufficient -> {
                // A missing balance counts as zero paid coins, so the shortfall becomes the full
                // required amount. Only the paid part of the balance is used.
                val balance = action.coinBalance?.paid ?: 0
                // The shortfall is clamped at zero. For example, 30 required and 10 paid gives 20,
                // while 30 required and 50 paid gives 0 rather than -20.
                val insufficientCoins = max(action.episode.requiredCoins - balance, 0)
                // shouldCloseScreen reads mode and requiredCoins from the state before this
                // action. When coming from NORMAL mode, as the store's initial state is, it stays
                // false. It can turn true only on a repeated init or a later UpdateCoinBalance.
                state.copy(
                    status = Status.Success,
                    mode = CoinPurchaseMode.INSUFFICIENT,
                    coinBalance = action.coinBalance,
                    vouchers = action.vouchers,
                    insufficientCoins = insufficientCoins,
                    requiredCoins = action.episode.requiredCoins,
                    // Close once the paid balance covers the coins previously required
                    shouldCloseScreen = state.mode == CoinPurchaseMode.INSUFFICIENT && state.requiredCoins <= (action.coinBalance?.paid
                        ?: 0)
                )
            }

            is CoinPurchaseAction.UpdateCoinBalance -> state.copy(
                status = Status.Success,
                coinBalance = action.coinBalance,
                insufficientCoins = max(state.requiredCoins - action.coinBalance.paid, 0),
                shouldCloseScreen = state.mode == CoinPurchaseMode.INSUFFICIENT && state.requiredCoins <= action.coinBalance.paid
            )

            is CoinPurchaseAction.Error -> state.copy(
                status = Status.Failure(action.error, action.action)
            )
        }
    }
}
