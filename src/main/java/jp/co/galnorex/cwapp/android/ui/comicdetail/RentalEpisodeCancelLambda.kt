/*
 * Adapts RentalEpisodeDialogState.cancelDialog to a () -> Unit function value that can be passed
 * where a plain callback is expected.
 */
package jp.co.galnorex.cwapp.android.ui.comicdetail

import jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode.RentalEpisodeDialogState

/** Cancels the rental episode dialog. */
class RentalEpisodeCancelLambda(
    private val state: RentalEpisodeDialogState,
    private val kind: Int,
) : () -> Unit {

    /**
     * Every kind value reaches cancelDialog, so the effect is identical for every kind.
     */
    override fun invoke() {
        when (kind) {
            0 -> state.cancelDialog()
            1 -> state.cancelDialog()
            else -> state.cancelDialog()
        }
    }
}
