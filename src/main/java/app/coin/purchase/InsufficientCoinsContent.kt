/*
 * Passes availableBalance to InsufficientCoins as requiredCoins and neededCoins as
 * insufficientCoins, keeping the modifier as given.
 */
package app.coin.purchase

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.ui.coin.purchase.InsufficientCoins

@Composable
internal fun InsufficientCoinsContent(
    modifier: Modifier,
    availableBalance: Int,
    neededCoins: Int
) {
    InsufficientCoins(
        modifier = modifier,
        requiredCoins = availableBalance,
        insufficientCoins = neededCoins
    )
}
