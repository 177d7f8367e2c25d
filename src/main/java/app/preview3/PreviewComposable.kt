/*
 * Maps an integer index to one of thirty fixed component previews, so each preview can be held and
 * passed around as a plain composable function value. PreviewComposable captures the index when it
 * is built. When it is invoked inside a composition, a single when dispatches to the matching
 * preview function. It keeps no other state, so the same index always renders the same preview.
 */
package app.preview3

import androidx.compose.runtime.Composable
import jp.co.galnorex.cwapp.android.components.dialog.error.DailyRewardNotAvailableErrorAlertDialogPreview
import jp.co.galnorex.cwapp.android.components.dialog.error.DailyRewardQuotaExceededAlertDialogPreview
import jp.co.galnorex.cwapp.android.components.dialog.error.ElseErrorAlertDialogPreview
import jp.co.galnorex.cwapp.android.components.dialog.error.ErrorAlertDialogNetworkErrorPreview
import jp.co.galnorex.cwapp.android.components.dialog.error.FirstTimeFreeExpiredDialogPreview
import jp.co.galnorex.cwapp.android.components.dialog.error.InsufficientBalanceDialogPreview
import jp.co.galnorex.cwapp.android.components.dialog.error.InvalidReadingMethodDialogPreview
import jp.co.galnorex.cwapp.android.components.dialog.error.InvalidValueDialogPreview
import jp.co.galnorex.cwapp.android.components.dialog.error.OverlappingDialogPreview
import jp.co.galnorex.cwapp.android.components.dialog.inappreview.InAppReviewDialogPreview
import jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode.DailyVideoRewardDialogPreview
import jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode.FirstTimeFreeDialogPreview
import jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode.FreeReadingOptionsButtonDailyFreePreview
import jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode.FreeReadingOptionsButtonNotDailyFreePreview
import jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode.InsufficientCoinsDialogConsumedDailyRewardPreview
import jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode.InsufficientCoinsDialogExpiredFirstFreePreview
import jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode.InsufficientCoinsDialogHasDailyRewardPreview
import jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode.InsufficientCoinsDialogPreview
import jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode.RentalDialogConsumedDailyVideoRewardPreview
import jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode.RentalDialogExpiredFirstFreePreview
import jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode.RentalDialogHasDailyVideoRewardPreview
import jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode.RentalDialogPreview
import jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode.ResetDailyRewardTextPreview
import jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode.TransparentOverlayPreview
import jp.co.galnorex.cwapp.android.components.empty.NotFoundComicBasicEmptyContentPreview
import jp.co.galnorex.cwapp.android.components.empty.CoinPurchaseHistoryEmptyContentPreview
import jp.co.galnorex.cwapp.android.components.empty.FollowComicEmptyContentPreview
import jp.co.galnorex.cwapp.android.components.empty.RentalEmptyContentPreview
import jp.co.galnorex.cwapp.android.components.error.NetworkErrorManuscriptPreview
import jp.co.galnorex.cwapp.android.components.error.NetworkErrorPreview

/**
 * Renders the preview selected by [previewIndex].
 */
class PreviewComposable(private val previewIndex: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Indices are positional: reordering these branches changes what every caller's number
        // shows. Each index from 0 to 28 selects its own preview. Any other value, including 29, a
        // negative number or something like 100, falls to the else branch and shows
        // NetworkErrorPreview.
        when (previewIndex) {
            // Indices 0 to 8 are the previews imported from the dialog.error package.
            0 -> DailyRewardNotAvailableErrorAlertDialogPreview()
            1 -> DailyRewardQuotaExceededAlertDialogPreview()
            2 -> ElseErrorAlertDialogPreview()
            3 -> ErrorAlertDialogNetworkErrorPreview()
            4 -> FirstTimeFreeExpiredDialogPreview()
            5 -> InsufficientBalanceDialogPreview()
            6 -> InvalidReadingMethodDialogPreview()
            7 -> InvalidValueDialogPreview()
            8 -> OverlappingDialogPreview()
            // Index 9 is the only preview from the inappreview package.
            9 -> InAppReviewDialogPreview()
            // Indices 10 to 23 come from the purchaseepisode package; the four InsufficientCoins
            // variants are 14 to 17 and the four Rental variants are 18 to 21.
            10 -> DailyVideoRewardDialogPreview()
            11 -> FirstTimeFreeDialogPreview()
            12 -> FreeReadingOptionsButtonDailyFreePreview()
            13 -> FreeReadingOptionsButtonNotDailyFreePreview()
            14 -> InsufficientCoinsDialogConsumedDailyRewardPreview()
            15 -> InsufficientCoinsDialogExpiredFirstFreePreview()
            16 -> InsufficientCoinsDialogHasDailyRewardPreview()
            17 -> InsufficientCoinsDialogPreview()
            18 -> RentalDialogConsumedDailyVideoRewardPreview()
            19 -> RentalDialogExpiredFirstFreePreview()
            20 -> RentalDialogHasDailyVideoRewardPreview()
            21 -> RentalDialogPreview()
            22 -> ResetDailyRewardTextPreview()
            23 -> TransparentOverlayPreview()
            // Indices 24 to 27 are the empty-content previews.
            24 -> NotFoundComicBasicEmptyContentPreview()
            25 -> CoinPurchaseHistoryEmptyContentPreview()
            26 -> FollowComicEmptyContentPreview()
            27 -> RentalEmptyContentPreview()
            // Index 28 and the else branch are the two previews from the components.error package,
            // so NetworkErrorPreview also serves as the catch-all.
            28 -> NetworkErrorManuscriptPreview()
            else -> NetworkErrorPreview()
        }
    }
}
