package app.coin.purchase

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.a8_2
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp

import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.android.ui.coin.purchase.CoinVoucherItem
import jp.co.galnorex.cwapp.android.ui.coin.purchase.VoucherMergedBillingItem
import jp.co.galnorex.cwapp.android.ui.coin.purchase.findMinPurchasableCoins
import jp.co.galnorex.cwapp.coinpurchase.CoinPurchaseMode

class CoinPurchaseListLambda(
    val items: List<VoucherMergedBillingItem>,
    val count: Int,
    val mode: CoinPurchaseMode,
    val onSelect: (VoucherMergedBillingItem) -> Unit,
    val onRetry: () -> Unit,
    val onDismiss: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val key = a8_2(items, 4)
        // Each item gets one row followed by a 1 dp divider; every row highlights the same
        // voucher, chosen by findMinPurchasableCoins from the balance count.
        scope.items(
            count = items.size,
            key = key,
            itemContent = { index ->
                val item = items[index]
                CoinVoucherItem(
                    voucher = item,
                    mode = mode,
                    highLightVoucher = findMinPurchasableCoins(items, count),
                    coinBalance = count,
                    onSelect = remember(onSelect) { onSelect::invoke },
                )
                HorizontalDivider(
                    thickness = 1.dp,
                    color = CWTheme.colorScheme.borderDivider,
                )
            },
        )

        // The footer with retry and dismiss actions is added only when at least one item exists,
        // so an empty list shows no footer.
        if (items.isNotEmpty()) {
            item {
                VoucherFooter(
                    onRetry = onRetry,
                    onDismiss = onDismiss,
                )
            }
        }
    }
}
