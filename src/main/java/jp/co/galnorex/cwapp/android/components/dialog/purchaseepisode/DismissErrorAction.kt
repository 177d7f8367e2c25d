/*
 * Dismisses an error by clearing the shared error state and then cancelling the rental dialog,
 * usable wherever a no-argument callback is expected.
 */
package jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode

import androidx.compose.runtime.MutableState

import jp.co.galnorex.cwapp.exception.AppError

class DismissErrorAction(
    private val errorState: MutableState<AppError?>,
    private val dialogState: RentalEpisodeDialogState,
) : () -> Unit {
    override fun invoke() {
        errorState.value = null
        dialogState.cancelDialog()
    }
}
