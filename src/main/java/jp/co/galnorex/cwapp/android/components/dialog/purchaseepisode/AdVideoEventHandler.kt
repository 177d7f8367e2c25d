/*
 * Load callback for the rental dialog's video reward ad; it updates Compose state and sends the
 * Firebase start event.
 */
package jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.model.comic.FirebaseComicModel
import jp.co.galnorex.cwapp.rentalepisode.RentalEpisodeState

/**
 * The video reward ad has loaded (after [Long] seconds): the loading flag is cleared, and the
 * start event is sent when an episode is loaded.
 */
internal class AdVideoEventHandler(
    private val loadingState: MutableState<Boolean>,
    private val rentalState: State<RentalEpisodeState>,
    private val comicModel: FirebaseComicModel,
    private val trackerLazy: Lazy<FirebaseEventTracker>,
) : (Long) -> Unit {
    override fun invoke(loadingSeconds: Long) {
        // The flag is cleared even when no episode is loaded, so a missing episode never leaves
        // the loading indicator showing.
        loadingState.value = false
        // The rental state is read when the ad finishes loading, not when the handler is built, so
        // it uses whatever episode is loaded then.
        rentalState.value.rentalModel?.episode?.let { episode ->
            sendVideoAdsStartEvent(trackerLazy.value, comicModel, episode, loadingSeconds)
        }
    }
}
