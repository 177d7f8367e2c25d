/*
 * Shows a coin purchase failure with the common error message, the inquiry-form line, a try-again
 * button and a cancel button. onAppear fires once on entry. The cancel button and outside
 * dismissal both call onDismissRequest, while the try-again button calls onConfirm only if one was
 * given.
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
fun CoinPurchaseErrorDialog(
    onAppear: () -> Unit,
    onDismissRequest: () -> Unit,
    onConfirm: (() -> Unit)? = null,
) {
    LaunchedEffect(Unit) {
        onAppear()
    }
    val containerColor = CWTheme.colorScheme.backgroundPrimary

    // When onConfirm is null, the try-again button still shows but clicking it does nothing. The
    // dialog only goes away when the caller stops composing it.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(
                onClick = {
                    onConfirm?.invoke()
                }
            ) {
                Text(stringResource(R.string.general_trybuyingagain))
            }
        },
        dismissButton = {
            TextButton(
                onClick = onDismissRequest
            ) {
                Text(stringResource(R.string.general_cancel))
            }
        },
        text = {
            Text(
                text = buildString {
                    appendLine(stringResource(R.string.modal_coinpurchase_errormsg_cmnmsg))
                    appendLine(stringResource(R.string.graphql_contact_cw_inquiry_form))
                },
                style = CWTheme.typography.bodyS.copy(color = CWTheme.colorScheme.textBody),
            )
        },
        containerColor = containerColor,
    )
}
