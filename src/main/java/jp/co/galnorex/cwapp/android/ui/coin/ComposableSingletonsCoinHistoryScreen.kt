/*
 * Holds the coin history top bar title as one stored composable lambda, so every use gets the same
 * instance. It shows the localized title centered on a single line in the headlineS style.
 */
package jp.co.galnorex.cwapp.android.ui.coin

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme

object ComposableSingletonsCoinHistoryScreenKt {

    // Title shown in the coin history top bar
    internal val titleContent: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.account_coin_history),
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = CWTheme.typography.headlineS,
        )
    }
}
