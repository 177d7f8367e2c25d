package jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.model.comic.FirebaseComicModel
import jp.co.galnorex.cwapp.rentalepisode.RentalEpisodeStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Implements () -> Job so an instance can be handed over directly as a callback. The Lazy
 * arguments are passed on unread, so they resolve only when the coroutine reads them, not when
 * this action is built.
 */
internal class RentalPurchaseAction(
    private val scope: CoroutineScope,
    private val purchaseState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val balanceLazy: Lazy<Balance?>,
    private val pointsLazy: Lazy<Int>,
    private val uiState: State<RentalEpisodeUiState>,
    private val dialogState: RentalEpisodeDialogState,
    private val context: Context,
    private val comicModel: FirebaseComicModel,
    private val lazyAccessToken: Lazy<String>,
    private val progressState: MutableState<String?>,
    private val rentalStore: RentalEpisodeStore,
    private val lazyUser: Lazy<User>,
    private val uuidV4: Lazy<String>
) : () -> Job {

    override fun invoke(): Job {
        // Each call launches a new coroutine in the given scope and returns its Job, which the
        // caller can cancel or join.
        return scope.launch {
            RentalPurchaseCoroutine(
                purchaseState,
                errorState,
                balanceLazy,
                pointsLazy,
                uiState,
                dialogState,
                context,
                comicModel,
                lazyAccessToken,
                scope,
                progressState,
                rentalStore,
                lazyUser,
                uuidV4
            )
        }
    }
}
