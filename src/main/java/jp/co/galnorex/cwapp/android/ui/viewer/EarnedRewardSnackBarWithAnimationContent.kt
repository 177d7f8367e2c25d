/*
 * Works like the plain earned-reward wrapper, but for EarnedRewardWithAnimationSnackBar: the
 * instance is a composable lambda, and invoking it renders that snack bar with bottomPadding
 * applied beneath it.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp
import jp.co.galnorex.cwapp.android.components.snackbar.EarnedRewardWithAnimationSnackBar

class EarnedRewardSnackBarWithAnimationContent(
    private val bottomPadding: Dp
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        EarnedRewardWithAnimationSnackBar(
            modifier = Modifier
                .padding(bottom = bottomPadding)
        )
    }
}
