/*
 * Renders one row of a coin voucher purchase list in Jetpack Compose: a coin icon, the voucher's
 * total coin count, an optional red bonus badge and a purchase button showing the price. The row
 * background is highlighted only in INSUFFICIENT mode, when a second billing item with the same
 * total coin count is given and the owned count is nonzero. Clicking the button hands this row's
 * merged billing item back to the caller, so the purchase logic itself lives outside this
 * composable. A preview builds two matching items to show the highlighted state.
 */
package jp.co.galnorex.cwapp.android.ui.coin.purchase

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.coin.purchase.VoucherPriceText
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.button.ShadowedFullWidthButton
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.coinpurchase.CoinPurchaseMode
import jp.co.galnorex.cwapp.model.VoucherModel

@Composable
fun CoinVoucherItem(
    modifier: Modifier = Modifier,
    mergedBilling: VoucherMergedBillingItem,
    mode: CoinPurchaseMode,
    otherBilling: VoucherMergedBillingItem?,
    ownedCount: Int,
    onPurchaseClicked: (VoucherMergedBillingItem) -> Unit,
) {
    val theme = CWTheme
    // All four conditions must hold for the bgCoin highlight. For example, INSUFFICIENT mode with
    // otherBilling null or ownedCount 0 falls back to backgroundPrimary. The two items are matched
    // by totalCoin alone, not by id or price.
    val backgroundColor = if (
        mode == CoinPurchaseMode.INSUFFICIENT
        && otherBilling != null
        && otherBilling.voucher.totalCoin() == mergedBilling.voucher.totalCoin()
        && ownedCount != 0
    ) {
        theme.colorScheme.bgCoin
    } else {
        theme.colorScheme.backgroundPrimary
    }
    // The row has a fixed 64dp height. SpaceBetween pushes the coin information to the start and
    // the button to the end.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(64.dp)
            .background(backgroundColor)
            .padding(horizontal = theme.dim.space16dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 2f against the button's 1f splits the padded width 2:1 between the coin
        // information and the button. The count is formatted with "%,d" in the default locale, so
        // 31630 becomes "31,630" where a comma is the grouping separator.
        Row(
            modifier = Modifier.weight(2f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            //コイン
            Icon(
                imageVector = ImageVector.vectorResource(jp.co.galnorex.cwapp.android.R.drawable.coin),
                contentDescription = "コイン",
                modifier = Modifier
                    .size(24.dp),
                tint = Color.Unspecified
            )
            //コイン数
            Text(
                modifier = Modifier.padding(
                    start = theme.dim.space2dp,
                    end = theme.dim.space4dp
                ),
                text = "%,d".format(mergedBilling.voucher.totalCoin()),
                style = theme.typography.enHeadlineS.copy(
                    color = theme.colorScheme.black
                )
            )
            //赤バッヂ
            if (mergedBilling.voucher.bonusCoin > 0) {
                // The badge appears only for a positive bonusCoin. Clip comes before background so
                // the red fill follows the rounded shape.
                val coinChargeModifier = Modifier
                    .clip(theme.shapes.extraSmall)
                    .background(theme.colorScheme.accentRed)
                // Padding is chained after the clipped background, so the label sits inside the
                // red fill rather than outside it.
                Text(
                    modifier = coinChargeModifier
                        .padding(
                            start = theme.dim.space4dp,
                            top = 2.8.dp,
                            end = theme.dim.space4dp,
                            bottom = 3.2.dp
                        ),
                    text = stringResource(
                        R.string.coin_purchase_extra_coins,
                        mergedBilling.voucher.bonusCoin
                    ),
                    style = theme.typography.labelS.copy(
                        color = theme.colorScheme.white
                    )
                )
            }
        }
        // The click passes mergedBilling, never otherBilling, so the caller always receives the
        // item this row displays.
        ShadowedFullWidthButton(
            modifier = Modifier
                .weight(1f)
                .height(36.dp),
            elevation = 2.dp,
            shape = theme.shapes.small,
            onClick = {
                onPurchaseClicked(mergedBilling)
            }
        ) {
            VoucherPriceText(item = mergedBilling)
        }
    }
}

@Composable
@Preview
fun CoinVoucherItemPreview() {
    // Both items have the same coins and ownedCount is 100, so in INSUFFICIENT mode the preview
    // shows the highlight. bonusCoin 1830 also makes the badge appear.
    CoinVoucherItem(
        mergedBilling = VoucherMergedBillingItem(
            VoucherModel.of(
                id = 100L,
                productId = "",
                paidCoin = 29800,
                bonusCoin = 1830
            ),
            "￥29,800",
            ProductPriceModel(29800.0)
        ),
        mode = CoinPurchaseMode.INSUFFICIENT,
        otherBilling = VoucherMergedBillingItem(
            VoucherModel.of(
                id = 100L,
                productId = "",
                paidCoin = 29800,
                bonusCoin = 1830
            ),
            "￥29,800",
            ProductPriceModel(29800.0)
        ),
        ownedCount = 100,
        onPurchaseClicked = {}
    )
}
