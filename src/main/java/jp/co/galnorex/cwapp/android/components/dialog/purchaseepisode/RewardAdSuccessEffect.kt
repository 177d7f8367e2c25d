/*
 * Checks, after a reload, whether a granted ad reward can become access to the episode. If the
 * episode is not view-restricted, it closes the dialog as a success. If it is, it shows
 * NoPlanError and logs the failure. Separately, any Failure status is copied into errorState.
 */
package jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.model.comic.FirebaseComicModel
import jp.co.galnorex.cwapp.model.rental.RentalEpisodeModel
import jp.co.galnorex.cwapp.redux.Status
import jp.co.galnorex.cwapp.rentalepisode.RentalEpisodeState
import kotlin.Lazy

internal class RewardAdSuccessEffect(
    private val rewardGranted: MutableState<Boolean>,
    private val rentalModel: RentalEpisodeModel?,
    private val errorState: MutableState<AppError?>,
    private val rentalState: State<RentalEpisodeState>,
    private val dialogState: RentalEpisodeDialogState,
    private val onConfirmed: (result: Boolean) -> Unit,
    private val comicModel: FirebaseComicModel,
    private val trackerLazy: Lazy<FirebaseEventTracker>,
) {
    operator fun invoke() {
        // 報酬獲得
        if (rentalState.value.status == Status.Success && rewardGranted.value) {
            rentalModel?.let {
                if (!it.episode.isViewRestricted) {
                    // 購入処理は不要
                    // 成功ステートとして終了する
                    dialogState.cancelDialog()
                    // The guard above makes this value true here, so onConfirmed always receives
                    // true on this path.
                    onConfirmed.invoke(rewardGranted.value)
                } else {
                    // 権限のないエピソード
                    errorState.value = AppError.AdVideoRewardError.NoPlanError
                    // The dialog stays open so the NoPlanError can be shown.
                    sendVideoAdsErrorEvent(
                        trackerLazy.value,
                        comic = comicModel,
                        episode = it.episode,
                        errorMessage = "動画広告は視聴しましたが、閲覧権の確認ができませんでした"
                    )
                }
            }
            // Clearing the flag stops a later call from handling the same reward again. It is
            // cleared even when rentalModel is null.
            rewardGranted.value = false
        }

        // エラー取得
        rentalState.value.status.let { status ->
            if (status is Status.Failure) {
                // This check is independent of the reward branch, which needs Success, so it never
                // overwrites NoPlanError set on the same call.
                errorState.value = status.error
            }
        }
    }
}
