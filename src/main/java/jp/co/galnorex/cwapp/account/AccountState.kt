/*
 * Account screen state: the load status plus the coin balance, which is null until one is
 * supplied.
 */
package jp.co.galnorex.cwapp.account

import jp.co.galnorex.cwapp.model.CoinBalanceModel
import jp.co.galnorex.cwapp.redux.State
import jp.co.galnorex.cwapp.redux.Status

data class AccountState(
    override val status: Status,
    val coinBalance: CoinBalanceModel? = null
): State
