/*
 * When the store reports a successful rental, it reports a coin spend to Adjust for paid-coin
 * episodes, closes the dialog and passes the result to the caller. If rentalSucceded is false, it
 * does nothing at all.
 */
package jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.android.adjust.AdjustEventTracker
import jp.co.galnorex.cwapp.model.episode.AvailableReadingMethodModel
import jp.co.galnorex.cwapp.model.rental.RentalEpisodeModel
import jp.co.galnorex.cwapp.rentalepisode.RentalEpisodeState

internal class RentalSucceededEffect(
    private val rentalModel: RentalEpisodeModel?,
    private val dialogState: RentalEpisodeDialogState,
    private val onConfirmed: (result: Boolean) -> Unit,
    private val resultState: MutableState<Boolean>,
    private val rentalState: State<RentalEpisodeState>,
) {
    operator fun invoke() {
        if (rentalState.value.rentalSucceded) {
            // Uses the rentalModel passed to the constructor, not the one in rentalState.
            val availableReadingMethod: AvailableReadingMethodModel? =
                rentalModel?.episode?.availableReadingMethod
            rentalModel?.let {
                // The smart cast to PaidCoinConsume is what makes price readable. Other reading
                // methods send nothing.
                if (availableReadingMethod is AvailableReadingMethodModel.PaidCoinConsume) {
                    // 購入したらAdjustに送信する
                    AdjustEventTracker.spendVirtualCurrency(
                        comicCode = dialogState.savedComicCode.value,
                        episodeCode = it.episode.code,
                        coinValue = availableReadingMethod.price
                    )
                }
            }
            // This runs even when rentalModel is null, so the dialog still closes and confirms
            // without tracking.
            dialogState.cancelDialog()
            // The caller receives resultState's current value, not the success flag itself.
            onConfirmed.invoke(resultState.value)
        }
    }
}
