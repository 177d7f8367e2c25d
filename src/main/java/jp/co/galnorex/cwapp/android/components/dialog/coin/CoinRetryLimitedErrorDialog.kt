/*
 * Shows a yes/no alert whose text is the coin_purchase_retry_limit_reached string, passing both
 * button callbacks unchanged to StandardAlertDialog.
 */
package jp.co.galnorex.cwapp.android.components.dialog.coin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.dialog.StandardAlertDialog

// ストアのエラー。リトライ上限に達した
@Composable
fun CoinRetryLimitedErrorDialog(
    onAppear : () -> Unit,
    onDismissRequest : () -> Unit,
    onConfirmClicked : () -> Unit,
) {
    // Keyed on Unit, so onAppear runs once when the dialog enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) { onAppear() }
    StandardAlertDialog(
        descriptionText = stringResource(R.string.coin_purchase_retry_limit_reached),
        dismissText = stringResource(R.string.no),
        confirmText = stringResource(R.string.yes),
        onDismissRequest = onDismissRequest,
        onConfirmClicked = onConfirmClicked,
    )
}
