/*
 * Wraps a composable call as a function object whose kind chooses which bottom content to draw,
 * passing the same modifier and both callbacks to either choice.
 */
package app.coin.purchase

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import jp.co.galnorex.cwapp.android.ui.coin.purchase.CoinPurchaseWrapperBottomItem
import jp.co.galnorex.cwapp.android.ui.tutorial.TutorialStartContent

class BottomItemLambda(
    val modifier: Modifier,
    val firstCallback: () -> Unit,
    val secondCallback: () -> Unit,
    val kind: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (kind) {
            // Kind 0 draws the coin purchase bottom item; every other value, negatives included,
            // falls through to the tutorial start content.
            0 -> CoinPurchaseWrapperBottomItem(
                modifier,
                firstCallback,
                secondCallback
            )
            else -> TutorialStartContent(
                modifier,
                firstCallback,
                secondCallback
            )
        }
    }
}
