/*
 * Chooses one of three coin dialogs by an integer kind and renders it, handing the same confirm
 * and dismiss callbacks to whichever dialog is chosen.
 */
package app.ui.dialog

import androidx.compose.runtime.Composable
import jp.co.galnorex.cwapp.android.components.dialog.coin.BillingErrorDialog
import jp.co.galnorex.cwapp.android.components.dialog.coin.CoinAlreadyPurchasedDialog
import jp.co.galnorex.cwapp.android.components.dialog.coin.PendingGrantCoinDialog

class CoinDialogLambda(
    private val kind: Int,
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Kind 0 shows the billing error dialog and 1 the already-purchased dialog. Every other
        // value, negatives included, shows the pending grant dialog.
        when (kind) {
            0 -> BillingErrorDialog(onConfirm, onDismiss)
            1 -> CoinAlreadyPurchasedDialog(onConfirm, onDismiss)
            else -> PendingGrantCoinDialog(onConfirm, onDismiss)
        }
    }
}
