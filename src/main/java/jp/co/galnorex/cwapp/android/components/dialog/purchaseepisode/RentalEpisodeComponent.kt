/*
 * Shows the rental dialog for one episode and runs its video-reward ad flow in Jetpack Compose.
 * RentalEpisodeComponent collects state from a RentalEpisodeStore and picks a dialog from the
 * episode's reading method. It shares three remembered MutableStates with the helper action and
 * effect objects: the progress flag, the rental-success flag and the current AppError. Those
 * objects write these states, and the composable reads them back to choose overlays, loading views
 * and error alerts. ShowErrorInDialog turns each error into an alert, and the send* functions
 * report video-ad steps to analytics. showVideoReward loads and plays an AdMob rewarded ad, and it
 * reports back through callbacks only while the caller still says loading is in progress.
 */
package jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode

import android.app.Activity
import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.amazon.admob_adapter.APSAdMobCustomEvent
import com.amazon.device.ads.DTBAdUtil
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions
import io.github.aakira.napier.Napier
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.adjust.AdjustEventTracker
import jp.co.galnorex.cwapp.android.components.dialog.error.ErrorAlertDialog
import jp.co.galnorex.cwapp.android.components.progress.ProgressView
import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.model.AdMobModel
import jp.co.galnorex.cwapp.model.comic.FirebaseComicModel
import jp.co.galnorex.cwapp.model.episode.AvailableReadingMethodModel
import jp.co.galnorex.cwapp.model.episode.EpisodeHeadLineModel
import jp.co.galnorex.cwapp.newrelic.NewRelicError
import jp.co.galnorex.cwapp.newrelic.NewRelicEventBridge
import jp.co.galnorex.cwapp.redux.ext.isLoaded
import jp.co.galnorex.cwapp.redux.ext.isLoading
import jp.co.galnorex.cwapp.rentalepisode.RentalEpisodeActionCreator
import jp.co.galnorex.cwapp.rentalepisode.RentalEpisodeStore
import jp.co.galnorex.cwapp.usecase.RefreshAccessToken
import jp.co.galnorex.cwapp.util.DateUtils
import jp.co.galnorex.cwapp.util.user.UserLocalDataFacade
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.inject
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlin.math.abs

/**
 * Composition runs the same way each time: read the store state, rebuild the helpers, pick the
 * dialog for the episode's reading method, then draw the loading and overlay layers on top. The
 * callbacks onCancelClicked, onNavigate, onCoinChargeClicked and onShowLoadError hand control back
 * to the caller. The dialog state parameter supplies the saved episode id that keys the store, and
 * it is also used to hide or cancel the dialog.
 */
@Composable
fun RentalEpisodeComponent(
    rentalEpisodeDialogState: RentalEpisodeDialogState,
    // A store per dialog opening, keyed by the episode id and the time of first composition
    store: RentalEpisodeStore = koinViewModel(
        key = rentalEpisodeDialogState.savedEpisodeId.value + remember { DateUtils.getCurrentTimestamp() }
    ),
    comicModel: FirebaseComicModel,
    onCancelClicked: () -> Unit,
    onNavigate: (Boolean) -> Unit,
    onCoinChargeClicked: (EpisodeHeadLineModel) -> Unit,
    onShowLoadError: () -> Unit
) {
    // TODO RentalEpisodeComponentニテ注入はアリか？
    val rentalActionCreator: Lazy<RentalEpisodeActionCreator> = inject<RentalEpisodeActionCreator>(RentalEpisodeActionCreator::class.java)
    // Koin's inject returns a Lazy, so each dependency is resolved only when some code reads its
    // value. These inject calls run again on every recomposition because they are not remembered.
    val firebaseEventTracker: Lazy<FirebaseEventTracker> = inject<FirebaseEventTracker>(FirebaseEventTracker::class.java)
    val refreshAccessToken = inject<RefreshAccessToken>(RefreshAccessToken::class.java)
    val userLocalData = inject<UserLocalDataFacade>(UserLocalDataFacade::class.java)
    // storeStateHolder is kept as a State object and passed to the helpers, so they read its value
    // when they run and see the latest state, not a copy taken at construction.
    val storeStateHolder = store.observeState().collectAsStateWithLifecycle()
    val storeState by storeStateHolder
    val showProgress = remember { mutableStateOf(false) }
    val isRentSuccess = remember { mutableStateOf(false) }
    val newRelicEventBridge: Lazy<NewRelicEventBridge> = inject<NewRelicEventBridge>(NewRelicEventBridge::class.java)
    // Recomputed whenever the collected state object changes; a null rentalModel means no episode
    // has been loaded into the store.
    val episodeModel = remember(storeState) { storeState.rentalModel }

    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Null means no error is shown. The helper objects set it, and every dismiss lambda below sets
    // it back to null so the alert does not come back on the next recomposition.
    val errorMsg = remember { mutableStateOf<AppError?>(null) }

    // Rebuilt only when videoRewardAdUnit changes; it reads the store state through its State
    // holder when it runs.
    val purchaseAction = remember(storeState.videoRewardAdUnit) {
        // All the remembered MutableStates are passed in, so whatever this action writes to them
        // redraws this composable.
        RentalPurchaseAction(
            coroutineScope,
            showProgress,
            errorMsg,
            refreshAccessToken,
            userLocalData,
            storeStateHolder,
            rentalEpisodeDialogState,
            context,
            comicModel,
            firebaseEventTracker,
            isRentSuccess,
            store,
            rentalActionCreator,
            newRelicEventBridge
        )
    }

    // Keyed on Unit, so it runs once while the component stays in composition; the effect object
    // is built and invoked inside the coroutine.
    LaunchedEffect(Unit) {
        LoadSavedEpisodeEffect(store, rentalEpisodeDialogState, rentalActionCreator)()
    }

    // Restarts whenever the store status changes, which cancels the previous run. It receives the
    // episodeModel value from the composition that started it.
    LaunchedEffect(storeState.status) {
        RewardAdSuccessEffect(
            isRentSuccess,
            episodeModel,
            errorMsg,
            storeStateHolder,
            rentalEpisodeDialogState,
            onNavigate,
            comicModel,
            firebaseEventTracker
        )()
    }

    // Runs again each time the rentalSucceded flag in the store changes value.
    LaunchedEffect(storeState.rentalSucceded) {
        RentalSucceededEffect(episodeModel, rentalEpisodeDialogState, onNavigate, isRentSuccess, storeStateHolder)()
    }

    // A finished load with no rental model counts as a load failure: the dialog is hidden and the
    // caller is told. This happens during composition, so it runs on every recomposition in which
    // the condition still holds.
    if (storeState.status.isLoaded() && episodeModel == null) {
        rentalEpisodeDialogState.isShow.value = false
        onShowLoadError()
    } else if (episodeModel != null) {
        // ato is the smart-cast reading method, which gives each branch its own price, duration
        // and reward fields. Any variant not listed falls to the empty else branch and draws no
        // dialog.
        when (val ato = episodeModel.episode.availableReadingMethod) {
            is AvailableReadingMethodModel.AlreadyAvailable -> {
                // Already readable: close the dialog and move on unless a rental has just succeeded
                if (!isRentSuccess.value) {
                    // This path runs only when isRentSuccess is false, so onNavigate is always
                    // called with false here.
                    rentalEpisodeDialogState.cancelDialog()
                    onNavigate(isRentSuccess.value)
                }
            }

            is AvailableReadingMethodModel.FirstTimeFree -> {
                // The trailing lambda is the dialog's error slot; ShowErrorInDialog draws nothing
                // while errorMsg is null.
                FirstTimeFreeDialog(
                    episodeTitle = episodeModel.episode.title,
                    duration = ato.duration,
                    error = errorMsg.value,
                    onCancelClicked = onCancelClicked,
                    onFirstTimeFreeClicked = RentAction(
                        store, episodeModel, ato, rentalEpisodeDialogState, rentalActionCreator
                    )
                ) {
                    // Dismissing clears the error first and then cancels the whole dialog, so any
                    // rental error closes the flow instead of returning to the dialog.
                    ShowErrorInDialog(errorMsg.value) {
                        errorMsg.value = null
                        rentalEpisodeDialogState.cancelDialog()
                    }
                }
            }

            is AvailableReadingMethodModel.PaidCoinConsume -> {
                // Both dialogs offer the daily video reward (purchaseAction); only the
                // insufficient-coins dialog also leads to the coin shop.
                if (episodeModel.hasEnoughCoins) {
                    // Only the paid coin balance is shown and compared against the price.
                    // isLoading follows isRentSuccess, so the dialog shows its loading state once
                    // a rental has succeeded.
                    RentalDialog(
                        episodeTitle = episodeModel.episode.title,
                        coinCount = episodeModel.coinBalance.paid,
                        price = ato.price,
                        duration = ato.duration,
                        isFirstFree = ato.isUsedFirstTimeFree,
                        dailyVideoReward = ato.dailyVideoReward,
                        isLoading = isRentSuccess.value,
                        error = errorMsg.value,
                        onRentalClicked = RentAction(
                            store, episodeModel, ato, rentalEpisodeDialogState, rentalActionCreator
                        ),
                        onCancelClicked = onCancelClicked,
                        onDailyVideoRewardClicked = { purchaseAction() }, loadingCheckViewRestricted = { ProgressView() }
                    ) {
                        // Same dismiss handling as the first-time-free branch: clear the error,
                        // then cancel the dialog.
                        ShowErrorInDialog(errorMsg.value) {
                            errorMsg.value = null
                            rentalEpisodeDialogState.cancelDialog()
                        }
                    }
                } else {
                    // expiryDays is the raw duration value, and isRentable is driven by the same
                    // isRentSuccess flag that RentalDialog uses as isLoading.
                    InsufficientCoinsDialog(
                        episodeTitle = episodeModel.episode.title,
                        coinBalance = episodeModel.coinBalance.paid,
                        requiredCoins = ato.price,
                        reward = ato.dailyVideoReward,
                        firstTimeFree = ato.isUsedFirstTimeFree,
                        expiryDays = ato.duration.value,
                        isRentable = isRentSuccess.value,
                        error = errorMsg.value,
                        onCoinChargeClicked = { onCoinChargeClicked(episodeModel.episode) },
                        onCancelClicked = onCancelClicked,
                        onDailyVideoRewardClicked = { purchaseAction() },
                        loadingCheckViewRestricted = { ProgressView() }
                    ) {
                        // Same dismiss handling: clear the error, then cancel the dialog.
                        ShowErrorInDialog(errorMsg.value) {
                            errorMsg.value = null
                            rentalEpisodeDialogState.cancelDialog()
                        }
                    }
                }
            }

            is AvailableReadingMethodModel.DailyReward -> {
                // Although this dialog's button is named for the video reward, it calls
                // RentAction, not purchaseAction, so no ad is loaded from this branch.
                DailyRewardDialog(
                    episodeTitle = episodeModel.episode.title,
                    duration = ato.duration,
                    error = errorMsg.value,
                    onCancelClicked = onCancelClicked,
                    onDailyVideoRewardClicked = RentAction(
                        store, episodeModel, ato, rentalEpisodeDialogState, rentalActionCreator
                    )
                ) {
                    // Same dismiss handling: clear the error, then cancel the dialog.
                    ShowErrorInDialog(errorMsg.value) {
                        errorMsg.value = null
                        rentalEpisodeDialogState.cancelDialog()
                    }
                }
            }

            else -> {
            }
        }
    }

    // ローディング
    if (storeState.status.isLoading() && !isRentSuccess.value) {
        // The full-screen progress view is suppressed once isRentSuccess is true, and the rental
        // dialogs show their own loading state from that flag instead.
        ProgressView()
    }

    // showProgress is only ever set true through purchaseAction; the overlay's callback sets it
    // back to false.
    if (showProgress.value) {
        // The lambda passed to TransparentOverlay is the only code in this function that clears
        // showProgress.
        TransparentOverlay {
            showProgress.value = false
        }
    }
}

/**
 * Maps an AppError to an alert built from string resources, and draws nothing for null. Branches
 * are checked in order with is, so the first matching type wins. Any error not listed, including
 * non-network ones, falls to the last branch and gets the generic network-error message.
 * onDismissRequest is used for both confirm and dismiss.
 */
@Composable
fun ShowErrorInDialog(
    it: AppError?,
    onDismissRequest: () -> Unit,
) {
    when {
        it == null -> {
        }

        // These three errors share one message that asks the user to reopen the dialog.
        it is AppError.RentalEpisodeError.FirstTimeFreeUnused ||
                it is AppError.RentalEpisodeError.FirstTimeFreeLicenseNotAvailable ||
                it is AppError.RentalEpisodeError.CoinConsumeNotAvailable -> {
            ErrorAlertDialog(
                messageResId = R.string.rental_episode_dialog_need_reopen,
                onConfirmOrDismiss = onDismissRequest
            )
        }

        it is AppError.RentalEpisodeError.FirstTimeFreeLicenseAlreadyUsed -> {
            ErrorAlertDialog(
                messageResId = R.string.rental_episode_dialog_first_time_free_expired_error,
                onConfirmOrDismiss = onDismissRequest
            )
        }

        it is AppError.RentalEpisodeError.PriceConflicting -> {
            ErrorAlertDialog(
                messageResId = R.string.rental_episode_dialog_price_conflicting,
                onConfirmOrDismiss = onDismissRequest
            )
        }

        it is AppError.RentalEpisodeError.Overlapping -> {
            ErrorAlertDialog(
                messageResId = R.string.rental_episode_dialog_overlapping,
                onConfirmOrDismiss = onDismissRequest
            )
        }

        it is AppError.RentalEpisodeError.InsufficientBalance -> {
            ErrorAlertDialog(
                messageResId = R.string.rental_episode_dialog_insufficient,
                onConfirmOrDismiss = onDismissRequest
            )
        }


        // The general network error shows the video-reward network message without a title; the
        // ad-specific network error below adds the video-reward error title.
        it is AppError.NetworkError -> {
            // TODO：問題ない？
            ErrorAlertDialog(
                messageResId = R.string.video_reward_network_error_message,
                onConfirmOrDismiss = onDismissRequest
            )
        }

        it is AppError.AdVideoRewardError.NetworkError -> {
            ErrorAlertDialog(
                titleResId = R.string.video_reward_error_title,
                messageResId = R.string.video_reward_network_error_message,
                onConfirmOrDismiss = onDismissRequest
            )
        }

        it is AppError.AdVideoRewardError.AdUnitNotAvailable -> {
            // TODO：問題ない？
            ErrorAlertDialog(
                titleResId = R.string.video_reward_error_title,
                messageResId = R.string.video_reward_other_error_message,
                onConfirmOrDismiss = onDismissRequest
            )
        }

        // Here the no-plan string is used as the title, and the message reuses the reopen prompt.
        it is AppError.AdVideoRewardError.NoPlanError -> {
            // TODO：問題ない？
            ErrorAlertDialog(
                titleResId = R.string.video_reward_has_no_plan,
                messageResId = R.string.rental_episode_dialog_need_reopen,
                onConfirmOrDismiss = onDismissRequest
            )
        }

        it is AppError.RentalEpisodeError.DailyRewardNotAvailable -> {
            ErrorAlertDialog(
                messageResId = R.string.rental_episode_dialog_daily_reward_not_available,
                onConfirmOrDismiss = onDismissRequest
            )
        }

        it is AppError.RentalEpisodeError.DailyRewardQuotaExceeded -> {
            ErrorAlertDialog(
                messageResId = R.string.rental_episode_dialog_daily_reward_quota_exceeded,
                onConfirmOrDismiss = onDismissRequest
            )
        }

        else -> {
            // Catch-all for every AppError not matched above.
            ErrorAlertDialog(
                messageResId = R.string.app_error_network_error,
                onConfirmOrDismiss = onDismissRequest
            )
        }
    }
}

/**
 * Sends one ad-click event to two trackers. Firebase gets the comic and episode metadata plus
 * VisitorType.USER, while Adjust gets only the comic and episode codes. The complete, error,
 * request and start functions below follow the same pattern.
 */
fun sendVideoAdsClickEvent(
    firebaseEventTracker: FirebaseEventTracker,
    comic: FirebaseComicModel,
    episode: EpisodeHeadLineModel
) {
    firebaseEventTracker.videoAdsClick(
        comic.comicCode,
        comic.contentTitle,
        episode.code,
        episode.title,
        episode.episodeOrder,
        comic.departmentId,
        comic.labelName,
        comic.comicType,
        comic.genre2,
        comic.genre3,
        comic.tags,
        FirebaseEventEnums.VisitorType.USER,
    )
    AdjustEventTracker.videoAdsClick(
        comicCode = comic.comicCode,
        episodeCode = episode.code
    )
}

/**
 * Same fields as the click event, sent to the completion event of both trackers.
 */
fun sendVideoAdsCompleteEvent(
    firebaseEventTracker: FirebaseEventTracker,
    comic: FirebaseComicModel,
    episode: EpisodeHeadLineModel
) {
    firebaseEventTracker.videoAdsComplete(
        comic.comicCode,
        comic.contentTitle,
        episode.code,
        episode.title,
        episode.episodeOrder,
        comic.departmentId,
        comic.labelName,
        comic.comicType,
        comic.genre2,
        comic.genre3,
        comic.tags,
        FirebaseEventEnums.VisitorType.USER,
    )
    AdjustEventTracker.videoAdsComplete(
        comicCode = comic.comicCode,
        episodeCode = episode.code
    )
}

/**
 * errorMessage goes only to Firebase; the Adjust error event carries just the two codes.
 */
fun sendVideoAdsErrorEvent(
    firebaseEventTracker: FirebaseEventTracker,
    comic: FirebaseComicModel,
    episode: EpisodeHeadLineModel,
    errorMessage: String
) {
    firebaseEventTracker.videoAdsError(
        comic.comicCode,
        comic.contentTitle,
        episode.code,
        episode.title,
        episode.episodeOrder,
        comic.departmentId,
        comic.labelName,
        comic.comicType,
        comic.genre2,
        comic.genre3,
        comic.tags,
        FirebaseEventEnums.VisitorType.USER,
        errorMessage
    )
    AdjustEventTracker.videoAdsError(
        comicCode = comic.comicCode,
        episodeCode = episode.code
    )
}

/**
 * Records an ad load failure in New Relic under a Throwable made only to carry the report. Every
 * nullable field of responseInfo falls back to an empty string, so no attribute value is null.
 * Throwable(String) has a null cause, so the cause attribute is always an empty string here.
 */
fun sendVideoAdsErrorNewRelicEvent(
    newRelicEventBridge: NewRelicEventBridge,
    comic: FirebaseComicModel,
    episode: EpisodeHeadLineModel,
    loadAdError: LoadAdError,
    loadingSeconds: Long
) {
    val th = Throwable("video ad error")
    newRelicEventBridge.recordError(
        NewRelicError(
            throwable = th, attribute = mapOf(
                Pair("comicId", comic.comicId),
                Pair("comicCode", comic.comicCode),
                Pair("episodeCode", episode.code),
                Pair("episodeId", episode.episodeId),
                Pair("errorId", "video ad error"),
                Pair("errorDomain", loadAdError.domain),
                Pair("errorMessage", loadAdError.message),
                Pair("errorCode", loadAdError.code),
                Pair("mediationAdapterName", loadAdError.responseInfo?.mediationAdapterClassName ?: ""),
                Pair(
                    "loadedAdapterName",
                    loadAdError.responseInfo?.loadedAdapterResponseInfo?.adapterClassName ?: ""
                ),
                Pair("responseId", loadAdError.responseInfo?.responseId ?: ""),
                Pair(
                    "adSourceName",
                    loadAdError.responseInfo?.loadedAdapterResponseInfo?.adSourceName ?: ""
                ),
                Pair("cause", th.cause?.toString() ?: ""),
                Pair("loadingSeconds", loadingSeconds)
            )
        )
    )
}

/**
 * Same fields as the click event, sent to the request event of both trackers.
 */
fun sendVideoAdsRequestEvent(
    firebaseEventTracker: FirebaseEventTracker,
    comic: FirebaseComicModel,
    episode: EpisodeHeadLineModel
) {
    firebaseEventTracker.videoAdsRequest(
        comic.comicCode,
        comic.contentTitle,
        episode.code,
        episode.title,
        episode.episodeOrder,
        comic.departmentId,
        comic.labelName,
        comic.comicType,
        comic.genre2,
        comic.genre3,
        comic.tags,
        FirebaseEventEnums.VisitorType.USER,
    )
    AdjustEventTracker.videoAdsRequest(
        comicCode = comic.comicCode,
        episodeCode = episode.code
    )
}

/**
 * loadingSeconds goes to Firebase as a string; Adjust does not receive it.
 */
fun sendVideoAdsStartEvent(
    firebaseEventTracker: FirebaseEventTracker,
    comic: FirebaseComicModel,
    episode: EpisodeHeadLineModel,
    loadingSeconds: Long
) {
    firebaseEventTracker.videoAdsStart(
        comic.comicCode,
        comic.contentTitle,
        episode.code,
        episode.title,
        episode.episodeOrder,
        comic.departmentId,
        comic.labelName,
        comic.comicType,
        comic.genre2,
        comic.genre3,
        comic.tags,
        FirebaseEventEnums.VisitorType.USER,
        loadingSeconds.toString()
    )
    AdjustEventTracker.videoAdsStart(
        comicCode = comic.comicCode,
        episodeCode = episode.code
    )
}

/**
 * Loads a rewarded ad and shows it as soon as it loads. Callbacks fire only if isVideoLoading
 * still returns true when the load finishes, so a caller that has stopped waiting gets no callback
 * and no ad. The load-time values passed to the callbacks are whole seconds.
 */
fun showVideoReward(
    adMobModel: AdMobModel,
    context: Context,
    userId: String,
    episodeId: String,
    accessToken: String,
    isVideoLoading: () -> Boolean,
    onRewardLoaded: (Long) -> Unit = {},
    onUserEarnedReward: () -> Unit = {},
    onError: (LoadAdError, Long) -> Unit = { _, _ -> },
    onAdClicked: () -> Unit
) {
    // The cast throws a ClassCastException unless the Context is an Activity; show needs the
    // Activity.
    val activity = context as Activity

    // Adds the Amazon slot bundle from adMobModel to the AdMob request through the APS
    // custom-event adapter.
    val adRequest: AdRequest =
        AdRequest.Builder().addNetworkExtrasBundle(
            APSAdMobCustomEvent::class.java, DTBAdUtil.createAdMobInterstitialRequestBundle(
                adMobModel.amazonSlotId
            )
        ).build()

    // Serialized to JSON with kotlinx.serialization as the custom data, so the server-side reward
    // callback carries the episode id and access token along with the user id.
    val videoReward = VideoRewardCustomData(episodeId, accessToken)

    val verification = ServerSideVerificationOptions.Builder().setUserId(userId)
        .setCustomData(Json.encodeToString(videoReward)).build()

    // Taken before the load starts, so the elapsed time measures loading, not viewing. For
    // example, a load that finishes 3.8 seconds later reports 3, because
    // ChronoUnit.SECONDS.between counts whole seconds; abs keeps the value positive if the clock
    // moves backwards.
    val rewardShownStartTime = Instant.now()
    RewardedAd.load(
        context, adMobModel.adMobUnitId, adRequest, object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                super.onAdLoaded(ad)
                // If the caller has stopped waiting, the loaded ad is dropped without being shown
                // and without any callback.
                if (!isVideoLoading.invoke()) {
                    return
                }
                onRewardLoaded.invoke(
                    abs(
                        ChronoUnit.SECONDS.between(rewardShownStartTime, Instant.now())
                    )
                )
                // Set by the reward listener passed to show below. onUserEarnedReward fires only
                // when the ad is dismissed after the reward was granted, so closing the ad early
                // triggers nothing.
                var earnedReward = false
                // Verification options are attached before show so the reward callback that
                // reaches the server includes the user id and custom data.
                ad.setServerSideVerificationOptions(verification)
                ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdClicked() {
                        super.onAdClicked()
                        onAdClicked.invoke()
                    }

                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        // Waiting for dismissal means the caller runs its reward handling only
                        // after the full-screen ad has closed.
                        if (earnedReward) {
                            onUserEarnedReward.invoke()
                        }
                    }
                }
                // The reward listener only logs and sets the flag; the caller learns of the reward
                // only through the dismissal callback above.
                ad.show(activity) {
                    Napier.d("User earned the reward. $it")
                    earnedReward = true
                }
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                // The failure is logged every time, but onError runs only while the caller still
                // reports loading.
                Napier.d("Ad Error = ${adError.toString()}")
                if (!isVideoLoading.invoke()) {
                    return
                }
                // The error is reported with the same whole-second elapsed time that
                // onRewardLoaded receives on success.
                onError.invoke(adError, abs(ChronoUnit.SECONDS.between(rewardShownStartTime, Instant.now())))
            }
        })
}
