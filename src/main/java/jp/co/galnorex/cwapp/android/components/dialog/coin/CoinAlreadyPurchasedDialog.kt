/*
 * Shows an alert whose body is the already-purchased coin message followed by the inquiry-form
 * line. It calls onAppear once on first composition. Taps on the confirm button and outside
 * dismissals both go to onConfirmOrDismiss.
 */
package jp.co.galnorex.cwapp.android.components.dialog.coin

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
fun CoinAlreadyPurchasedDialog(
    onAppear: () -> Unit,
    onConfirmOrDismiss: () -> Unit,
) {
    LaunchedEffect(Unit) {
        onAppear()
    }
    // The container uses the theme's backgroundPrimary instead of AlertDialog's default, matching
    // the other coin dialogs.
    val containerColor = CWTheme.colorScheme.backgroundPrimary

    AlertDialog(
        onDismissRequest = onConfirmOrDismiss,
        confirmButton = {
            TextButton(onClick = onConfirmOrDismiss) {
                Text(stringResource(R.string.force_upade_dialog_confirm))
            }
        },
        text = {
            Text(
                text = buildString {
                    // The specific message goes first and the shared inquiry-form line second.
                    // That order fixes how the two lines stack in the alert.
                    appendLine(stringResource(R.string.modal_coinpurchase_errormsg_alreadypurchased))
                    appendLine(stringResource(R.string.graphql_contact_cw_inquiry_form))
                },
                style = CWTheme.typography.bodyS.copy(color = CWTheme.colorScheme.textBody),
            )
        },
        containerColor = containerColor,
    )
}
