/*
 * Wraps EarnedRewardSnackBar in an object that is itself a composable lambda, so it can be passed
 * around as content; invoking it draws the snack bar with bottomPadding below it.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import jp.co.galnorex.cwapp.android.components.snackbar.EarnedRewardSnackBar

class EarnedRewardSnackBarContent(
    private val bottomPadding: Dp
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        EarnedRewardSnackBar(
            modifier = Modifier
                .padding(bottom = bottomPadding)
        )
    }
}
