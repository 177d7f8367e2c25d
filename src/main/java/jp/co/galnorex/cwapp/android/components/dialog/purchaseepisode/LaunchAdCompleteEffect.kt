/*
 * Wraps AdCompleteEffect as a plain () -> Unit, so non-suspending callers such as ad callbacks can
 * trigger it. Each call launches a new coroutine in the given scope, and that coroutine builds a
 * fresh AdCompleteEffect from the same shared states and lazies. The scope's lifetime therefore
 * bounds the three-second wait and the reload.
 */
package jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.model.comic.FirebaseComicModel
import jp.co.galnorex.cwapp.rentalepisode.RentalEpisodeActionCreator
import jp.co.galnorex.cwapp.rentalepisode.RentalEpisodeState
import jp.co.galnorex.cwapp.rentalepisode.RentalEpisodeStore
import kotlin.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchAdCompleteEffect(
    private val scope: CoroutineScope,
    private val shownState: MutableState<Boolean>,
    private val store: RentalEpisodeStore,
    private val dialogState: RentalEpisodeDialogState,
    private val rentalState: State<RentalEpisodeState>,
    private val comicModel: FirebaseComicModel,
    private val trackerLazy: Lazy<FirebaseEventTracker>,
    private val loaderLazy: Lazy<RentalEpisodeActionCreator>
) : () -> Unit {
    override operator fun invoke() {
        // Returns at once without waiting. Two calls start two coroutines, which send two events
        // and dispatch two reloads.
        scope.launch {
            AdCompleteEffect(
                shownState = shownState,
                store = store,
                dialogState = dialogState,
                rentalState = rentalState,
                comicModel = comicModel,
                trackerLazy = trackerLazy,
                loaderLazy = loaderLazy
            )()
        }
    }
}
