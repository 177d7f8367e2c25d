package app.ui.lambdas

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.components.RankingNumber
import jp.co.galnorex.cwapp.android.ui.account.AppSettingButtonItem

/**
 * Re-invokes either [RankingNumber] (kind 0) or [AppSettingButtonItem] (kind 1)
 * with the captured arguments.
 */
class RankingNumberOrSettingLambda private constructor(
    private val kind: Int,          // 0 → RankingNumber, otherwise AppSettingButtonItem
    private val modifier: Modifier,   // shared by both targets
    private val rank: Int,         // Int argument passed to either target
) : @Composable () -> Unit {

    // RankingNumber(rank, modifier)
    constructor(rank: Int, modifier: Modifier) : this(0, modifier, rank)

    // AppSettingButtonItem(modifier, rank)
    constructor(modifier: Modifier, rank: Int) : this(1, modifier, rank)

    @Composable
    override fun invoke() {
        // kind is only ever 0 or 1, set by the two public constructors. The targets take rank and
        // modifier in opposite order.
        when (kind) {
            0 -> RankingNumber(rank, modifier)
            else -> AppSettingButtonItem(modifier, rank)
        }
    }
}
