/*
 * Lays out the coin purchase screen as a column: the held-coin row, then an insufficient-coins
 * notice shown only in INSUFFICIENT mode, then a divider, then a scrolling list whose rows come
 * from CoinPurchaseListLambda. Callers pass in all the state and the three click callbacks. The
 * composable keeps no state of its own and only forwards them. Two previews render it with fixed
 * sample vouchers, one in NORMAL mode and one in INSUFFICIENT mode. findMinPurchasableCoins works
 * on the same voucher items and picks the one with the fewest total coins that still covers a
 * shortfall.
 */
package jp.co.galnorex.cwapp.android.ui.coin.purchase

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.coin.purchase.CoinPurchaseListLambda
import jp.co.galnorex.cwapp.android.components.HeldCoin
import jp.co.galnorex.cwapp.android.components.SectionDivider
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.coinpurchase.CoinPurchaseMode
import jp.co.galnorex.cwapp.model.CoinBalanceModel
import jp.co.galnorex.cwapp.model.VoucherModel

@Composable
fun CoinPurchaseWrapper(
    modifier: Modifier = Modifier,
    vouchers: List<VoucherMergedBillingItem>,
    model: CoinBalanceModel?,
    requiredCoins: Int,
    ownedCoins: Int,
    mode: CoinPurchaseMode,
    onPurchaseClicked: (VoucherMergedBillingItem) -> Unit,
    onPaymentOfFundsClicked: () -> Unit,
    onCommercialTransactions: () -> Unit,
) {
    // The outer Column gets a fresh Modifier, and the caller's modifier is applied only to the
    // LazyColumn. So anything the caller passes in affects the list, not the held-coin row or the
    // notice.
    Column(
        modifier = Modifier.background(CWTheme.colorScheme.bgDivider),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HeldCoin(
            Modifier.height(56.dp),
            model,
            CWTheme.typography.enHeadlineM.copy(
                color = CWTheme.colorScheme.textBody
            )
        )
        // requiredCoins is read only in this branch. ownedCoins is still passed to the list in
        // every mode.
        if (mode == CoinPurchaseMode.INSUFFICIENT) {
            InsufficientCoins(Modifier, requiredCoins, ownedCoins)
        }
        SectionDivider()
        LazyColumn(
            modifier = modifier.fillMaxSize()
        ) {
            // CoinPurchaseListLambda returns a function that is invoked with this LazyListScope,
            // so the rows it builds land inside this LazyColumn.
            CoinPurchaseListLambda(
                vouchers,
                ownedCoins,
                mode,
                onPurchaseClicked,
                onPaymentOfFundsClicked,
                onCommercialTransactions
            )(this)
        }
    }
}

@Preview
@Composable
fun DefaultCoinPurchaseWrapperPreview() {
    CoinPurchaseWrapper(
        vouchers = listOf(
            VoucherMergedBillingItem(
                VoucherModel.of(100, "", 50, 0),
                "50",
                ProductPriceModel(50.0)
            ),
            VoucherMergedBillingItem(
                VoucherModel.of(100, "", 50, 100),
                "150",
                ProductPriceModel(150.0)
            )
        ),
        model = CoinBalanceModel.of(100),
        requiredCoins = 50,
        ownedCoins = 100,
        mode = CoinPurchaseMode.NORMAL,
        onPurchaseClicked = {},
        onPaymentOfFundsClicked = {},
        onCommercialTransactions = {},
    )
}

@Preview
@Composable
fun InsufficientCoinsPurchaseWrapperPreview() {
    // The balance model is built from 10 while ownedCoins is 40, since the two are passed
    // independently. The shortfall the notice receives comes from requiredCoins 50 and ownedCoins
    // 40.
    CoinPurchaseWrapper(
        vouchers = listOf(
            VoucherMergedBillingItem(
                VoucherModel.of(100, "", 50, 0),
                "50",
                ProductPriceModel(50.0)
            ),
            VoucherMergedBillingItem(
                VoucherModel.of(100, "", 50, 100),
                "150",
                ProductPriceModel(50.0)
            )
        ),
        model = CoinBalanceModel.of(10),
        requiredCoins = 50,
        ownedCoins = 40,
        mode = CoinPurchaseMode.INSUFFICIENT,
        onPurchaseClicked = {},
        onPaymentOfFundsClicked = {},
        onCommercialTransactions = {},
    )
}

// Smallest voucher whose total coins cover the shortfall, or null if none does.
internal fun findMinPurchasableCoins(
    vouchers: List<VoucherMergedBillingItem>,
    insufficientCoins: Int,
): VoucherMergedBillingItem? =
    vouchers
        .filter { it.voucher.totalCoin() >= insufficientCoins }
        .minByOrNull { it.voucher.totalCoin() }
