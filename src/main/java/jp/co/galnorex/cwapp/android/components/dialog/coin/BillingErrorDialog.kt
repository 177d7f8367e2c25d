/*
 * Shows an alert whose body has two localized lines: the try-again-later message, then the
 * inquiry-form message. The one confirm button and any dismiss request both call
 * onConfirmOrDismiss, so callers handle both the same way.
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
fun BillingErrorDialog(
    onAppear: () -> Unit,
    onConfirmOrDismiss: () -> Unit,
) {
    // The key is Unit, so onAppear runs once when the dialog enters composition. It does not run
    // again on recomposition, only if the dialog leaves composition and comes back.
    LaunchedEffect(Unit) {
        onAppear()
    }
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
                    appendLine(stringResource(R.string.graphql_please_try_again_later))
                    appendLine(stringResource(R.string.graphql_contact_cw_inquiry_form))
                },
                style = CWTheme.typography.bodyS.copy(color = CWTheme.colorScheme.textBody)
            )
        },
        containerColor = containerColor,
    )
}
