/*
 * Picks which reward dialog to show from an integer type code and passes every other argument to
 * that dialog unchanged.
 */
package jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.model.episode.EpisodeDuration

@Composable
internal fun EpisodeRewardDialog(
    title: String,
    duration: EpisodeDuration,
    error: AppError?,
    onPurchase: (() -> Unit)?,
    onDismiss: (() -> Unit)?,
    content: @Composable (ColumnScope) -> Unit,
    dialogType: Int,
) {
    // Only 0 selects the daily-reward dialog. Any other value, such as 1 or -1, falls through to
    // the first-time-free dialog, so a new dialog type code needs its own branch here.
    when (dialogType) {
        0 -> {
            // dailyReward
            DailyRewardDialog(
                title = title,
                duration = duration,
                error = error,
                onPurchase = onPurchase,
                onDismiss = onDismiss,
                content = content,
            )
        }

        else -> {
            // firstTimeFree
            FirstTimeFreeDialog(
                title = title,
                duration = duration,
                error = error,
                onPurchase = onPurchase,
                onDismiss = onDismiss,
                content = content,
            )
        }
    }
}
