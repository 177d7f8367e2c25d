/*
 * Shows the account's coin balance above a full-width charge button, centred in a white column
 * with theme spacing. The caller supplies both the balance, which may be null, and the click
 * handler, so the composable keeps no state of its own. The preview renders it with a fixed
 * balance.
 */
package jp.co.galnorex.cwapp.android.ui.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.HeldCoin
import jp.co.galnorex.cwapp.android.components.button.ShadowedFullWidthButton
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.CoinBalanceModel

@Composable
fun AccountOverview(
    balance: CoinBalanceModel?,
    onChargeButtonClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = Color.White)
            .padding(
                horizontal = CWTheme.dim.space16dp,
                vertical = CWTheme.dim.space40dp,
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The caller's modifier is applied here as well as to the outer column, and the nullable
        // balance is passed through unchanged.
        HeldCoin(
            modifier = modifier,
            model = balance,
        )
        // Only top padding is set, which separates the button from the balance above it. The label
        // comes from the acquire_coin string resource.
        ShadowedFullWidthButton(
            onClick = onChargeButtonClicked,
            modifier = Modifier.padding(
                top = CWTheme.dim.space24dp,
            ),
            content = {
                Text(
                    text = stringResource(R.string.acquire_coin),
                )
            }
        )
    }
}
@Composable
@Preview
fun AccountOverviewPreview() {
    // Uses a no-op click handler and a balance of 99999, so the layout can be inspected without
    // real data.
    AccountOverview(
        balance = CoinBalanceModel.of(99999),
        onChargeButtonClicked = {},
    )
}
