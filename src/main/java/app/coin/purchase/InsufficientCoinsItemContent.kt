/*
 * Forwards to InsufficientCoinsItem, sending currentBalance as its text, requiredAmount as its
 * value and color as the value colour. Both numbers stay Int rather than formatted strings.
 */
package app.coin.purchase

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import jp.co.galnorex.cwapp.android.ui.coin.purchase.InsufficientCoinsItem

@Composable
internal fun InsufficientCoinsItemContent(
    modifier: Modifier,
    currentBalance: Int,
    requiredAmount: Int,
    color: Color
) {
    InsufficientCoinsItem(
        modifier = modifier,
        text = currentBalance,
        value = requiredAmount,
        valueColor = color
    )
}
