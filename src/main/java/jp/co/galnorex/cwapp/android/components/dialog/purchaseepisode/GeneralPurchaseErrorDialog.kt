/*
 * Shows a generic error alert with one OK button. Tapping OK and dismissing both call
 * onConfirmOrDismiss. The dialog holds no visibility state, so that callback must stop composing
 * it for it to close.
 */
package jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
fun GeneralPurchaseErrorDialog(
    onConfirmOrDismiss: () -> Unit
) {
    AlertDialog(
        onDismissRequest = { onConfirmOrDismiss() },
        confirmButton = {
            TextButton(onClick = onConfirmOrDismiss) {
                Text(text = "OK")
            }
        },
        text = {
            Text(text = "エラーが発生しました")
        },
        containerColor = CWTheme.colorScheme.backgroundPrimary
    )
}
