/*
 * Captures every input of the rental dialog in one object that is itself a composable function,
 * and invoking it renders RentalDialog with those values passed through unchanged. A caller can
 * build the object once and call it later in composition. The title, balance, price, error,
 * submitting flag, slots and the rent, dismiss and cancel callbacks are therefore fixed when it is
 * constructed.
 */
package jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.model.episode.DailyVideoReward
import jp.co.galnorex.cwapp.model.episode.EpisodeDuration

/**
 * Duration and reward may be null, and they are forwarded as null for RentalDialog to handle.
 */
internal class RentalDialogUpdateScope(
    private val comicTitle: String,
    private val coinBalance: Int,
    private val price: Int,
    private val duration: EpisodeDuration?,
    private val isFirstTimeFree: Boolean,
    private val reward: DailyVideoReward?,
    private val error: AppError?,
    private val isSubmitting: Boolean,
    private val onRent: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onCancel: () -> Unit,
    private val contentSlot: @Composable ColumnScope.() -> Unit,
    private val buttonSlot: @Composable ColumnScope.() -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        RentalDialog(
            comicTitle =
                comicTitle,
            coinBalance =
                coinBalance,
            price =
                price,
            duration =
                duration,
            isFirstTimeFree =
                isFirstTimeFree,
            reward =
                reward,
            error =
                error,
            isSubmitting =
                isSubmitting,
            onRent =
                onRent,
            onDismiss =
                onDismiss,
            onCancel =
                onCancel,
            contentSlot =
                contentSlot,
            buttonSlot =
                buttonSlot,
        )
    }
}
