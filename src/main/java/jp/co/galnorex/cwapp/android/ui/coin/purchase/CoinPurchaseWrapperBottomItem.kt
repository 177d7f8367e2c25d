/*
 * Renders the coin purchase footer: an explanation note, then a row of two underlined text links.
 * The composable holds no state, and each link only forwards its tap to a callback passed in by
 * the caller. The preview supplies empty callbacks.
 */
package jp.co.galnorex.cwapp.android.ui.coin.purchase

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
internal fun CoinPurchaseWrapperBottomItem(
    modifier: Modifier = Modifier,
    onPaymentOfFundsClicked: () -> Unit,
    onCommercialTransactions: () -> Unit
) {
    // The caller's modifier comes first in the chain. Padding is applied before background, so the
    // 24dp vertical space sits outside the divider color rather than being filled by it.
    Column(
        modifier =
            modifier
                .fillMaxSize()
                .padding(vertical = CWTheme.dim.space24dp)
                .background(CWTheme.colorScheme.bgDivider),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.coin_purchase_footer_explanation),
            style =
                CWTheme.typography.noteS.copy(
                    color = CWTheme.colorScheme.textDescription
                )
        )
        // Top padding separates the links from the explanation, and spacedBy puts 12dp between the
        // two links.
        Row(
            modifier = Modifier.padding(top = CWTheme.dim.space12dp),
            horizontalArrangement = Arrangement.spacedBy(CWTheme.dim.space12dp),
            verticalAlignment = Alignment.Top
        ) {
            // Only the text bounds are clickable, so taps beside the link do nothing. The
            // underline is the only visual hint that this text is tappable.
            Text(
                text = stringResource(R.string.coin_purchase_footer_payment_of_funds),
                modifier =
                    Modifier
                        .clickable(onClick = onPaymentOfFundsClicked),
                style = CWTheme.typography.noteS.copy(color = CWTheme.colorScheme.textDescription),
                textDecoration = TextDecoration.Underline
            )

            // Same style as the first link, but taps go to onCommercialTransactions.
            Text(
                text = stringResource(R.string.coin_purchase_footer_commercial_transactions),
                modifier =
                    Modifier
                        .clickable(onClick = onCommercialTransactions),
                style = CWTheme.typography.noteS.copy(color = CWTheme.colorScheme.textDescription),
                textDecoration = TextDecoration.Underline
            )
        }
    }
}

@Composable
@Preview
fun CoinPurchaseWrapperBottomItemPreview() {
    // Uses the default Modifier, so the preview shows the fill-size column as the screen would.
    CoinPurchaseWrapperBottomItem(
        onPaymentOfFundsClicked = {},
        onCommercialTransactions = {}
    )
}
