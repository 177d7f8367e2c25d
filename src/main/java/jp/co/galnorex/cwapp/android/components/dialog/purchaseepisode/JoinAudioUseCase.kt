/*
 * Tap callback for the rental dialog's video reward ad; it sends the Firebase click event through
 * the shared helper.
 */
package jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode

import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.model.comic.FirebaseComicModel
import jp.co.galnorex.cwapp.rentalepisode.RentalEpisodeState

/**
 * The video reward ad was tapped: the click event is sent when an episode is loaded.
 */
internal class JoinAudioUseCase(
    private val rentalState: State<RentalEpisodeState>,
    private val comicModel: FirebaseComicModel,
    private val trackerLazy: Lazy<FirebaseEventTracker>,
) : () -> Unit {
    override fun invoke() {
        // The tracker is taken from the Lazy only when an episode is present. The state is read at
        // the time of the tap.
        rentalState.value.rentalModel?.episode?.let { episode ->
            sendVideoAdsClickEvent(trackerLazy.value, comicModel, episode)
        }
    }
}
