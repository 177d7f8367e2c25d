/*
 * Shows an alert whose body is only the inquiry-form line. Unlike its neighbours, it has no
 * onAppear hook. Confirming and dismissing both go to onConfirmOrDismiss, and the dialog stays up
 * until the caller removes it from composition.
 */
package jp.co.galnorex.cwapp.android.components.dialog.coin

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
fun BillingItemNotFoundDialog(
    onConfirmOrDismiss: () -> Unit,
) {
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
                    // appendLine adds a newline after the message, so the text ends with an empty
                    // line. The multi-line dialogs next to this one format their text the same
                    // way.
                    appendLine(stringResource(R.string.graphql_contact_cw_inquiry_form))
                },
                style = CWTheme.typography.bodyS.copy(color = CWTheme.colorScheme.textBody)
            )
        },
        containerColor = containerColor,
    )
}
