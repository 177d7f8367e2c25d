/*
 * Adapts the purchase screen's parameters to CoinPurchaseWrapper, passing each value through
 * unchanged under a different parameter name.
 */
package app.coin.purchase

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.ui.coin.purchase.CoinPurchaseWrapper
import jp.co.galnorex.cwapp.android.ui.coin.purchase.VoucherMergedBillingItem
import jp.co.galnorex.cwapp.coinpurchase.CoinPurchaseMode
import jp.co.galnorex.cwapp.model.CoinBalanceModel

@Composable
internal fun CoinPurchaseWrapperContent(
    modifier: Modifier,
    items: List<VoucherMergedBillingItem>,
    balance: CoinBalanceModel,
    selectedIndex: Int,
    pageIndex: Int,
    mode: CoinPurchaseMode,
    onItemClick: (VoucherMergedBillingItem) -> Unit,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // The mapping is by name only: selectedIndex goes to requiredCoins, pageIndex to ownedCoins,
    // onDismiss to onPaymentOfFundsClicked and onConfirm to onCommercialTransactions. Check each
    // pairing when either signature changes.
    CoinPurchaseWrapper(
        modifier = modifier,
        vouchers = items,
        model = balance,
        requiredCoins = selectedIndex,
        ownedCoins = pageIndex,
        mode = mode,
        onPurchaseClicked = onItemClick,
        onPaymentOfFundsClicked = onDismiss,
        onCommercialTransactions = onConfirm
    )
}
