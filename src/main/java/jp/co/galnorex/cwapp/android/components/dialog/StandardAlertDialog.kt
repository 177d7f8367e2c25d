/*
 * Shows an alert with a description and confirm and dismiss buttons on the theme's primary
 * background.
 */
package jp.co.galnorex.cwapp.android.components.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
fun StandardAlertDialog(
    descriptionText: String,
    dismissText: String,
    confirmText: String,
    onDismissRequest: () -> Unit,
    onConfirmClicked: () -> Unit,
) {
    // The dismiss button, a back press and an outside tap all call onDismissRequest, while confirm
    // only calls onConfirmClicked, so the caller must stop showing the dialog itself.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = onConfirmClicked) {
                Text(text = confirmText)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismissRequest) {
                Text(text = dismissText)
            }
        },
        text = {
            Text(text = descriptionText)
        },
        containerColor = CWTheme.colorScheme.backgroundPrimary
    )
}
