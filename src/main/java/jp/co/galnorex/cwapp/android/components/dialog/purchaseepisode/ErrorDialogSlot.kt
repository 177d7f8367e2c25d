/*
 * Passes the current error, which may be null, to ShowErrorInDialog along with a dismiss callback
 * that clears that error and cancels the rental dialog.
 */
package jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import jp.co.galnorex.cwapp.exception.AppError

class ErrorDialogSlot(
    private val errorState: MutableState<AppError?>,
    private val dialogState: RentalEpisodeDialogState,
) {
    @Composable
    fun BoxScope.renderErrorSlot() {
        val currentError = errorState.value
        // Keyed only on dialogState, so the same action instance is reused across recompositions
        // while that state object stays the same.
        val dismissAction =
            remember(
                dialogState,
            ) { DismissErrorAction(errorState, dialogState) }

        ShowErrorInDialog(currentError, dismissAction)
    }
}
