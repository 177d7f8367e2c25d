/*
 * Shows an empty snackbar card for an earned reward, plus a multi-device preview; the content
 * lambda is empty, so only the styled card appears.
 */
package jp.co.galnorex.cwapp.android.components.snackbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews

@Composable
fun EarnedRewardSnackBar(modifier: Modifier = Modifier) {
    BasicCustomSnackBar(
        modifier = modifier,
        content = {},
    )
}

@MultiDevicePreviews
@Composable
fun EarnedRewardSnackBarPreview() {
    EarnedRewardSnackBar()
}
