/*
 * Shows the coin charge screen title on one centred line in the theme's headlineS style, with
 * maxLines keeping it to a single line.
 */
package app.coin.purchase

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
internal fun CoinChargeTitleText() {
    Text(
        text = stringResource(R.string.account_coin_charge),
        style = CWTheme.typography.headlineS,
        textAlign = TextAlign.Center,
        maxLines = 1
    )
}
