/*
 * Fills a lazy list with one row per voucher item, followed by a footer with two legal links. Each
 * row draws the voucher entry above a 1 dp divider. All rows share the owned coin count and the
 * purchase mode, and a chosen row is passed back through onSelect.
 */
package app.coin.purchase

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp

import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.android.ui.coin.purchase.CoinPurchaseWrapperBottomItem
import jp.co.galnorex.cwapp.android.ui.coin.purchase.CoinVoucherItem
import jp.co.galnorex.cwapp.android.ui.coin.purchase.VoucherMergedBillingItem
import jp.co.galnorex.cwapp.android.ui.coin.purchase.findMinPurchasableCoins
import jp.co.galnorex.cwapp.coinpurchase.CoinPurchaseMode

class CoinPurchaseListLambda(
    val items: List<VoucherMergedBillingItem>,
    val count: Int,
    val mode: CoinPurchaseMode,
    val onSelect: (VoucherMergedBillingItem) -> Unit,
    val onPaymentOfFundsClicked: () -> Unit,
    val onCommercialTransactions: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Rows are keyed by voucher id, so ids must be unique within items; stable keys keep each
        // row's state tied to its voucher when the list changes.
        val key = { index: Int -> items[index].voucher.id }
        // Every row calls findMinPurchasableCoins with the same full list and owned count. The
        // remembered method reference stays the same object across recompositions while onSelect
        // is unchanged.
        scope.items(
            count = items.size,
            key = key,
            itemContent = { index ->
                val item = items[index]
                CoinVoucherItem(
                    mergedBilling = item,
                    mode = mode,
                    otherBilling = findMinPurchasableCoins(items, count),
                    ownedCount = count,
                    onPurchaseClicked = remember(onSelect) { onSelect::invoke },
                )
                HorizontalDivider(
                    thickness = 1.dp,
                    color = CWTheme.colorScheme.borderDivider,
                )
            },
        )

        // The footer with the two legal links is added only when at least one item exists,
        // so an empty list shows no footer.
        if (items.isNotEmpty()) {
            scope.item {
                // The footer is one unkeyed item placed after all rows and wired to the two link
                // callbacks.
                CoinPurchaseWrapperBottomItem(
                    onPaymentOfFundsClicked = onPaymentOfFundsClicked,
                    onCommercialTransactions = onCommercialTransactions,
                )
            }
        }
    }
}
