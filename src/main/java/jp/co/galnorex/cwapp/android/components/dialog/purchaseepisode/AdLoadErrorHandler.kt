/*
 * Handles a failed ad load. It reports the failure to Firebase and New Relic when an episode is
 * present, stops the loading indicator and sets a network error for the dialog to show. Because it
 * is a (LoadAdError, Long) -> Unit function type, it can be passed directly as the ad loader's
 * error callback.
 */
package jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.android.gms.ads.LoadAdError
import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.model.comic.FirebaseComicModel
import jp.co.galnorex.cwapp.newrelic.NewRelicEventBridge
import jp.co.galnorex.cwapp.rentalepisode.RentalEpisodeState
import kotlin.Lazy

internal class AdLoadErrorHandler(
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<AppError?>,
    private val rentalState: State<RentalEpisodeState>,
    private val comicModel: FirebaseComicModel,
    private val trackerLazy: Lazy<FirebaseEventTracker>,
    private val newRelicLazy: Lazy<NewRelicEventBridge>,
) : (LoadAdError, Long) -> Unit {
    /**
     * errorTime is forwarded unchanged to the New Relic event, and nothing else here reads it.
     */
    override operator fun invoke(adError: LoadAdError, errorTime: Long) {
        // Both reports are skipped when there is no episode, but the state updates below always
        // run.
        rentalState.value.rentalModel?.episode?.run {
            sendVideoAdsErrorEvent(
                trackerLazy.value,
                comicModel,
                this,
                adError.message
            )

            sendVideoAdsErrorNewRelicEvent(
                newRelicLazy.value,
                comicModel,
                this,
                adError,
                errorTime,
            )
        }
        loadingState.value = false

        // The error is always NetworkError, whatever the LoadAdError reports as the cause.
        errorState.value = AppError.AdVideoRewardError.NetworkError
    }
}
