/*
 * Holds a modifier, a coin balance and a maintenance status so the maintenance view can be passed
 * around as a composable function object and drawn later.
 */
package app.coin.purchase

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import jp.co.galnorex.cwapp.android.ui.coin.purchase.CoinMaintenance
import jp.co.galnorex.cwapp.model.CoinBalanceModel
import jp.co.galnorex.cwapp.model.ServerStatusModel

class CoinMaintenanceLambda3_1(
    val modifier: Modifier,
    val balance: CoinBalanceModel,
    val maintenance: ServerStatusModel.Maintenance,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CoinMaintenance(modifier, balance, maintenance)
    }
}
