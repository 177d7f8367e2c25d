/*
 * After a rewarded video ad finishes, sends a completion event for the current episode, sets the
 * shown flag, waits three seconds and then dispatches a reload of the saved episode through the
 * store. The flag and the saved episode id are Compose states shared with the dialog. The lazies
 * are only read when they are needed.
 */
package jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.android.ext.isProduction
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.model.comic.FirebaseComicModel
import jp.co.galnorex.cwapp.rentalepisode.RentalEpisodeActionCreator
import jp.co.galnorex.cwapp.rentalepisode.RentalEpisodeState
import jp.co.galnorex.cwapp.rentalepisode.RentalEpisodeStore
import jp.co.galnorex.cwapp.util.Platform
import kotlin.Lazy
import kotlinx.coroutines.delay

internal class AdCompleteEffect(
    private val shownState: MutableState<Boolean>,
    private val store: RentalEpisodeStore,
    private val dialogState: RentalEpisodeDialogState,
    private val rentalState: State<RentalEpisodeState>,
    private val comicModel: FirebaseComicModel,
    private val trackerLazy: Lazy<FirebaseEventTracker>,
    private val loaderLazy: Lazy<RentalEpisodeActionCreator>
) {
    suspend operator fun invoke() {
        // The event is sent only when the rental model and its episode are both non-null, but the
        // flag and the reload still run either way.
        rentalState.value.rentalModel?.episode?.run {
            sendVideoAdsCompleteEvent(trackerLazy.value, comicModel, this)
        }

        shownState.value = true
        // This suspends, so callers must run it in a coroutine. If that coroutine is cancelled
        // during the wait, the reload is never dispatched.
        delay(3000)
        store.dispatch(
            loaderLazy.value.load(
                dialogState.savedEpisodeId.value,
                isProduction = Platform.isProduction()
            )
        )
    }
}
