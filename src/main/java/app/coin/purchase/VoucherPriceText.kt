/*
 * Shows a voucher's preformatted billing price, centred, in the buttonM style recoloured to the
 * theme's body text colour. The string is displayed as given.
 */
package app.coin.purchase

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.android.ui.coin.purchase.VoucherMergedBillingItem

@Composable
internal fun VoucherPriceText(item: VoucherMergedBillingItem) {
    Text(
        text = item.formattedBillingPrice,
        style = CWTheme.typography.buttonM.copy(color = CWTheme.colorScheme.textBody),
        textAlign = TextAlign.Center
    )
}
