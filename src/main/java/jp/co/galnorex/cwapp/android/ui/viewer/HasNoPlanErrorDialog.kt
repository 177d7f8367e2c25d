package jp.co.galnorex.cwapp.android.ui.viewer

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme

/**
 * Dialog shown when user isn't subscribed to plan
 * @param onConfirmOrDismiss - lambda to trigger event
 * @see ErrorDialogButton
 */
@Composable
fun HasNoPlanErrorDialog(onConfirmOrDismiss: () -> Unit) {
    // Dismissing and confirming call the same lambda, so a back press or outside tap has the same
    // effect as the button. There is no separate dismiss button.
    AlertDialog(
        onDismissRequest = onConfirmOrDismiss,
        confirmButton = {
            ErrorDialogButton(
                text = stringResource(id = R.string.viewer_has_no_plan_error_more_plan),
                onClick = onConfirmOrDismiss
            )
        },
        text = {
            Text(text = stringResource(id = R.string.viewer_has_no_plan_error_message))
        },
        containerColor = CWTheme.colorScheme.backgroundPrimary
    )
}

/**
 * The dialog's text button: the given text, one click handler.
 */
@Composable
fun ErrorDialogButton(text: String, onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        Text(text = text)
    }
}
