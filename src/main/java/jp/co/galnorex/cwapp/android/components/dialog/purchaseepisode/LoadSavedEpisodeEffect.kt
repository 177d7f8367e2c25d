/*
 * Dispatches a load of the saved episode through the store. It does the same as the last step of
 * AdCompleteEffect, but without the event or the delay.
 */
package jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode

import jp.co.galnorex.cwapp.android.ext.isProduction
import jp.co.galnorex.cwapp.rentalepisode.RentalEpisodeActionCreator
import jp.co.galnorex.cwapp.rentalepisode.RentalEpisodeStore
import jp.co.galnorex.cwapp.util.Platform
import kotlin.Lazy

internal class LoadSavedEpisodeEffect(
    private val store: RentalEpisodeStore,
    private val dialogState: RentalEpisodeDialogState,
    private val loaderLazy: Lazy<RentalEpisodeActionCreator>,
) {
    operator fun invoke() {
        store.dispatch(
            loaderLazy.value.load(
                dialogState.savedEpisodeId.value,
                isProduction = Platform.isProduction()
            )
        )
    }
}
