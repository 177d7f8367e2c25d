/*
 * Shows the coin purchase screen while the server is in maintenance: the held-coin balance and a
 * divider at the top, then a centered block with the maintenance notice, the maintenance term when
 * the status carries one, and an apology. The balance model may be null and is handed straight to
 * HeldCoin; the maintenance status decides only whether the term block appears.
 */
package jp.co.galnorex.cwapp.android.ui.coin.purchase

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.HeldCoin
import jp.co.galnorex.cwapp.android.components.SectionDivider
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.android.ui.error.maintenance.MaintenanceTermBody
import jp.co.galnorex.cwapp.model.CoinBalanceModel
import jp.co.galnorex.cwapp.model.ServerStatusModel
import jp.co.galnorex.cwapp.util.DateTime

@Composable
fun CoinMaintenance(
    modifier: Modifier = Modifier,
    model: CoinBalanceModel?,
    serverStatus: ServerStatusModel.Maintenance
) {
    Column(
        modifier = modifier.background(CWTheme.colorScheme.backgroundPrimary),
        verticalArrangement = Arrangement.Top
    ) {
        HeldCoin(model = model)
        SectionDivider()
        // fillMaxSize on this inner column takes the height left under the divider, so the
        // vertical centering places the messages in that remaining area.
        Column(
            modifier = modifier
                .background(CWTheme.colorScheme.backgroundPrimary)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                modifier = Modifier.padding(top = CWTheme.dim.space32dp),
                text = stringResource(id = R.string.coin_purchase_maintenance_now),
                textAlign = TextAlign.Center,
                style = CWTheme.typography.bodyL.copy(color = CWTheme.colorScheme.textBody)
            )
            // The term is shown when either date is set, so a status with only a start or only an
            // end still shows it; only when both are null are the spacer and the term skipped.
            if (serverStatus.startDate != null || serverStatus.endDate != null) {
                Spacer(modifier = Modifier.padding(top = CWTheme.dim.space16dp))
                MaintenanceTermBody(modifier, serverStatus)
            }
            Text(
                modifier = Modifier.padding(
                    top = CWTheme.dim.space16dp,
                    bottom = CWTheme.dim.space32dp
                ),
                text = stringResource(id = R.string.coin_purchase_maintenance_apology_text),
                textAlign = TextAlign.Center,
                style = CWTheme.typography.bodyS.copy(color = CWTheme.colorScheme.textBody)
            )
        }
    }
}

@Preview
@Composable
fun CoinMaintenanceErrorPreview() {
    // The preview uses a 100-coin balance and a one-hour window with both dates set, so the term
    // branch is rendered.
    CoinMaintenance(
        model = CoinBalanceModel.of(100),
        serverStatus = ServerStatusModel.Maintenance(
            startDate = DateTime(2024, 1, 12, 12, 0),
            endDate = DateTime(2024, 1, 12, 13, 0)
        )
    )
}
