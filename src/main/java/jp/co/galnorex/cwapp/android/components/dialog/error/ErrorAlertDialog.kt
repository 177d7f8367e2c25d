/*
 * Renders an error alert built from string resources, with a message, an optional title and one OK
 * button, plus design-time previews of it for several message and title pairs. Confirming and
 * dismissing both call the same callback, and the dialog never hides itself. The caller therefore
 * owns the visibility state and must stop composing the dialog inside that callback.
 */
package jp.co.galnorex.cwapp.android.components.dialog.error

import androidx.annotation.StringRes
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
fun ErrorAlertDialog(@StringRes messageResId: Int, @StringRes titleResId: Int? = null, onConfirmOrDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = { onConfirmOrDismiss() },
        confirmButton = {
            TextButton(onClick = onConfirmOrDismiss) {
                // The button label comes from the platform's own resources, not the app's.
                Text(text = stringResource(android.R.string.ok))
            }
        },
        title = {
            // The title is only shown when a title resource is given.
            if (titleResId != null) {
                Text(text = stringResource(titleResId))
            }
        },
        text = {
            Text(text = stringResource(messageResId))
        },
        containerColor = CWTheme.colorScheme.backgroundPrimary
    )
}

/**
 * Each preview passes an empty callback, so tapping OK in a preview does nothing.
 */
@Preview
@Composable
fun AdUnitNotAvailableDialogPreview() {
    ErrorAlertDialog(R.string.video_reward_other_error_message, R.string.video_reward_error_title) {}
}

@Preview
@Composable
fun AdVideoNetworkErrorDialogPreview() {
    ErrorAlertDialog(R.string.video_reward_network_error_message, R.string.video_reward_error_title) {}
}

@Preview
@Composable
fun AdVideoNoPlanDialogPreview() {
    ErrorAlertDialog(R.string.rental_episode_dialog_need_reopen, R.string.video_reward_has_no_plan) {}
}

@Preview
@Composable
fun DailyRewardNotAvailableErrorAlertDialogPreview() {
    // With no title argument, the title slot stays empty and only the message is shown.
    ErrorAlertDialog(messageResId = R.string.rental_episode_dialog_daily_reward_not_available, onConfirmOrDismiss = {})
}

@Preview
@Composable
fun DailyRewardQuotaExceededAlertDialogPreview() {
    ErrorAlertDialog(messageResId = R.string.rental_episode_dialog_daily_reward_quota_exceeded, onConfirmOrDismiss = {})
}

@Preview
@Composable
fun ElseErrorAlertDialogPreview() {
    ErrorAlertDialog(messageResId = R.string.app_error_network_error, onConfirmOrDismiss = {})
}

@Preview
@Composable
fun ErrorAlertDialogNetworkErrorPreview() {
    ErrorAlertDialog(messageResId = R.string.video_reward_network_error_message, onConfirmOrDismiss = {})
}

@Preview
@Composable
fun FirstTimeFreeExpiredDialogPreview() {
    ErrorAlertDialog(messageResId = R.string.rental_episode_dialog_first_time_free_expired_error, onConfirmOrDismiss = {})
}

@Preview
@Composable
fun InsufficientBalanceDialogPreview() {
    ErrorAlertDialog(messageResId = R.string.rental_episode_dialog_insufficient, onConfirmOrDismiss = {})
}

@Preview
@Composable
fun InvalidReadingMethodDialogPreview() {
    ErrorAlertDialog(messageResId = R.string.rental_episode_dialog_need_reopen, onConfirmOrDismiss = {})
}

@Preview
@Composable
fun InvalidValueDialogPreview() {
    ErrorAlertDialog(messageResId = R.string.rental_episode_dialog_price_conflicting, onConfirmOrDismiss = {})
}

@Preview
@Composable
fun OverlappingDialogPreview() {
    ErrorAlertDialog(messageResId = R.string.rental_episode_dialog_overlapping, onConfirmOrDismiss = {})
}
