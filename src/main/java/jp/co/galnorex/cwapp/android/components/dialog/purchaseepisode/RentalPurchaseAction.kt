/*
 * Bundles the purchase dialog's state holders, store, context, comic model and several lazily
 * resolved dependencies into a no-argument function object, so a caller can start the rental
 * purchase flow just by invoking it. Each invocation launches a coroutine in the given scope that
 * passes every captured value to RentalPurchaseCoroutine, and returns that coroutine's Job so the
 * caller can cancel or join it.
 */
package jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.model.comic.FirebaseComicModel
import jp.co.galnorex.cwapp.newrelic.NewRelicEventBridge
import jp.co.galnorex.cwapp.rentalepisode.RentalEpisodeActionCreator
import jp.co.galnorex.cwapp.rentalepisode.RentalEpisodeState
import jp.co.galnorex.cwapp.rentalepisode.RentalEpisodeStore
import jp.co.galnorex.cwapp.usecase.RefreshAccessToken
import jp.co.galnorex.cwapp.util.user.UserLocalDataFacade
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The Lazy wrappers are only handed on, never read here, so creating or invoking this object
 * resolves none of those dependencies.
 */
internal class RentalPurchaseAction(
    private val scope: CoroutineScope,
    private val purchaseState: MutableState<Boolean>,
    private val errorState: MutableState<AppError?>,
    private val balanceLazy: Lazy<RefreshAccessToken>,
    private val pointsLazy: Lazy<UserLocalDataFacade>,
    private val uiState: State<RentalEpisodeState>,
    private val dialogState: RentalEpisodeDialogState,
    private val context: Context,
    private val comicModel: FirebaseComicModel,
    private val lazyAccessToken: Lazy<FirebaseEventTracker>,
    private val progressState: MutableState<Boolean>,
    private val rentalStore: RentalEpisodeStore,
    private val lazyUser: Lazy<RentalEpisodeActionCreator>,
    private val uuidV4: Lazy<NewRelicEventBridge>
) : () -> Job {

    /**
     * Each call launches a separate coroutine, and coroutines from repeated calls share the same
     * MutableState and store instances.
     */
    override fun invoke(): Job {
        return scope.launch {
            // Arguments are passed by position, so their order must match
            // RentalPurchaseCoroutine's parameters; the same scope is also passed on, placed after
            // lazyAccessToken rather than first as in the constructor.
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
