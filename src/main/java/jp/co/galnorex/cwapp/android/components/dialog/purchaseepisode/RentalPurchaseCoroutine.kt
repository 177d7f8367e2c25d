/*
 * Launches a reward video that unlocks a rental episode. It first raises the shared loading flag
 * and awaits a token refresh. It then checks the stored user id, the access token and the state's
 * ad unit, and hands the ad to showVideoReward with four callback objects. Those callbacks share
 * the isLoading, error and dismiss states, so after launch they decide when loading ends. A failed
 * refresh and each missing value write the same error and clear loading.
 */
package jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.errorhandler.withAppErrorHandling
import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.model.comic.FirebaseComicModel
import jp.co.galnorex.cwapp.newrelic.NewRelicEventBridge
import jp.co.galnorex.cwapp.rentalepisode.RentalEpisodeActionCreator
import jp.co.galnorex.cwapp.rentalepisode.RentalEpisodeState
import jp.co.galnorex.cwapp.rentalepisode.RentalEpisodeStore
import jp.co.galnorex.cwapp.usecase.None
import jp.co.galnorex.cwapp.usecase.RefreshAccessToken
import jp.co.galnorex.cwapp.util.user.UserLocalDataFacade
import kotlinx.coroutines.CoroutineScope

/**
 * Refreshes the access token and then shows the video reward ad.
 * Reports [AppError.AdVideoRewardError.AdUnitNotAvailable] when the refresh fails,
 * the user data is incomplete or no video reward ad unit is available.
 */
internal suspend fun RentalPurchaseCoroutine(
  isLoading: MutableState<Boolean>,
  error: MutableState<AppError?>,
  refreshTokenLazy: Lazy<RefreshAccessToken>,
  userDataLazy: Lazy<UserLocalDataFacade>,
  uiState: State<RentalEpisodeState>,
  dialogState: RentalEpisodeDialogState,
  context: Context,
  comicModel: FirebaseComicModel,
  analyticsLazy: Lazy<FirebaseEventTracker>,
  coroutineScope: CoroutineScope,
  dismissState: MutableState<Boolean>,
  store: RentalEpisodeStore,
  rewardLazy: Lazy<RentalEpisodeActionCreator>,
  adLazy: Lazy<NewRelicEventBridge>,
) {
  // Set before the refresh so the dialog shows progress for the whole token round trip.
  isLoading.value = true
  runCatching {
    val refreshToken = refreshTokenLazy.value
    // Any exception thrown while refreshing falls to onFailure; the successful result is
    // discarded.
    refreshToken.withAppErrorHandling(None)
  }.onFailure {
    error.value = AppError.AdVideoRewardError.AdUnitNotAvailable
    isLoading.value = false
    // This is a non-local return from the enclosing suspend function, so nothing below runs after
    // a failed refresh.
    return
  }
  val userData = userDataLazy.value.userData
  val userId = userData?.id
  val accessToken = userData?.accessToken
  // Stays false if the user id, access token or ad unit is null, sending all three cases to the
  // single error branch at the end.
  var videoLaunched = false
  if (userId != null && accessToken != null) {
    val videoRewardAdUnit = uiState.value.videoRewardAdUnit
    if (videoRewardAdUnit != null) {
      val rentalModel = uiState.value.rentalModel
      // The request event is sent only when the rental model and its episode exist; without them
      // the ad still launches, just untracked.
      rentalModel?.episode?.let { episodeDetail ->
        sendVideoAdsRequestEvent(
          firebaseEventTracker = analyticsLazy.value,
          comic = comicModel,
          episode = episodeDetail
        )
      }
      // savedEpisodeId must hold a String, or the cast throws; the lambda gives the ad code a live
      // read of the loading flag rather than its value now.
      showVideoReward(
        videoRewardAdUnit,
        context,
        userId,
        dialogState.savedEpisodeId.value as String,
        accessToken,
        { isLoading.value },
        AdVideoEventHandler(
          isLoading,
          uiState,
          comicModel,
          analyticsLazy,
        ),
        LaunchAdCompleteEffect(
          coroutineScope,
          dismissState,
          store,
          dialogState,
          uiState,
          comicModel,
          analyticsLazy,
          rewardLazy,
        ),
        AdLoadErrorHandler(
          isLoading,
          error,
          uiState,
          comicModel,
          analyticsLazy,
          adLazy,
        ),
        JoinAudioUseCase(
          uiState,
          comicModel,
          analyticsLazy,
        ),
      )
      // Loading is not cleared here on launch; that is left to AdVideoEventHandler (ad loaded) and
      // AdLoadErrorHandler (load failed).
      videoLaunched = true
    }
  }
  if (!videoLaunched) {
    error.value = AppError.AdVideoRewardError.AdUnitNotAvailable
    isLoading.value = false
  }
}
