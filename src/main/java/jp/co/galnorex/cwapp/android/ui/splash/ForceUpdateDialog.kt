/*
 * Shows a forced-update alert whose only action is the confirm button; what confirming does is
 * left to the onConfirmClicked caller.
 */
package jp.co.galnorex.cwapp.android.ui.splash

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
fun ForceUpdateDialog(
    onConfirmClicked: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            TextButton(onClick = onConfirmClicked) {
                Text(text = stringResource(R.string.force_update_button))
            }
        },
        title = {
            Text(text = stringResource(R.string.force_update_title))
        },
        text = {
            Text(text = stringResource(R.string.force_update_message))
        },
        containerColor = CWTheme.colorScheme.backgroundPrimary,
    )
}

@Preview
@Composable
internal fun ForceUpdateDialogPreview() {
    // The preview passes a no-op, so the button does nothing here.
    ForceUpdateDialog {}
}
