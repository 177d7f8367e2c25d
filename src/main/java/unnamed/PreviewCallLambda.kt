/*
 * Replays one argument-less composable chosen by kind, so a single class stands for twenty-nine
 * distinct calls: twenty-eight numbered ones and the fallback. Most targets are preview
 * composables for episodes, tabs, coins, banners, books, buttons, carousels and dialogs. Each
 * instance is built with fixed values, and every invoke repeats the same call.
 */
package unnamed

import androidx.activity.compose.ReportDrawn
import androidx.compose.runtime.Composable
import jp.co.galnorex.cwapp.android.components.ScrollableTabPreview
import jp.co.galnorex.cwapp.android.components.TabPreview
import jp.co.galnorex.cwapp.android.components.PreviewCoin
import jp.co.galnorex.cwapp.android.components.PreviewEmptyCoin
import jp.co.galnorex.cwapp.android.components.BasicSeeMoreHeadLinePreview
import jp.co.galnorex.cwapp.android.components.ServiceLogoWithSubtitle
import jp.co.galnorex.cwapp.android.components.ServiceLogoWithSubtitlePreview
import jp.co.galnorex.cwapp.android.components.banner.BorderRectangleBannerPreview
import jp.co.galnorex.cwapp.android.components.banner.CornerRectangleBannerPreview
import jp.co.galnorex.cwapp.android.components.banner.HorizontalBannerPreview
import jp.co.galnorex.cwapp.android.components.book.BlurImageBackGroundPreview
import jp.co.galnorex.cwapp.android.components.book.CubePreview
import jp.co.galnorex.cwapp.android.components.book.LatestBookPreview
import jp.co.galnorex.cwapp.android.components.button.ShadowedFullWidthButtonPreview
import jp.co.galnorex.cwapp.android.components.button.TransparentButtonPreview
import jp.co.galnorex.cwapp.android.components.button.WhiteButtonPreview
import jp.co.galnorex.cwapp.android.components.button.follow.FollowButtonPreview
import jp.co.galnorex.cwapp.android.components.button.follow.UnFollowButtonPreview
import jp.co.galnorex.cwapp.android.components.carousel.ThumbnailCarouselPreview
import jp.co.galnorex.cwapp.android.components.carousel.CarouselWithSeeMoreHeadlinePreview
import jp.co.galnorex.cwapp.android.components.carousel.BasicTwoRowThumbnailCarouselPreview
import jp.co.galnorex.cwapp.android.components.dialog.BaseDialogPreview
import jp.co.galnorex.cwapp.android.components.dialog.choosestore.ChooseStoreDialogPreview
import jp.co.galnorex.cwapp.android.components.dialog.choosestore.StoresPreview
import jp.co.galnorex.cwapp.android.components.dialog.error.AdUnitNotAvailableDialogPreview
import jp.co.galnorex.cwapp.android.components.dialog.error.AdVideoNetworkErrorDialogPreview

// Re-invokes one argument-less composable; `kind` selects which one.
class PreviewCallLambda(val changed: Int, val kind: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Only kind is read. Any kind outside 0 to 27, negative
        // ones included, runs the network error dialog preview. A new case needs a number not
        // already used, since when takes the first matching branch and a duplicate would never
        // run.
        when (kind) {
            // Numbers are grouped by package: 3 to 9 are components, 10 to 12 banners, 13 to 15
            // book, 16 to 20 buttons, 21 to 23 carousels, and 24 onward dialogs.
            0 -> EpisodeListPreviewNonRead()
            1 -> EpisodeListPreviewRead()
            // Kind 2 is not a preview: ReportDrawn, from androidx.activity.compose, reports to the
            // hosting activity that its content is fully drawn.
            2 -> ReportDrawn()
            3 -> ScrollableTabPreview()
            4 -> TabPreview()
            5 -> PreviewCoin()
            6 -> PreviewEmptyCoin()
            7 -> BasicSeeMoreHeadLinePreview()
            // Kind 8 calls the component itself rather than its preview. This compiles only
            // because every parameter of ServiceLogoWithSubtitle has a default, since no arguments
            // are passed.
            8 -> ServiceLogoWithSubtitle()
            9 -> ServiceLogoWithSubtitlePreview()
            10 -> BorderRectangleBannerPreview()
            11 -> CornerRectangleBannerPreview()
            12 -> HorizontalBannerPreview()
            13 -> BlurImageBackGroundPreview()
            14 -> CubePreview()
            15 -> LatestBookPreview()
            16 -> ShadowedFullWidthButtonPreview()
            17 -> TransparentButtonPreview()
            18 -> WhiteButtonPreview()
            19 -> FollowButtonPreview()
            20 -> UnFollowButtonPreview()
            21 -> ThumbnailCarouselPreview()
            22 -> CarouselWithSeeMoreHeadlinePreview()
            23 -> BasicTwoRowThumbnailCarouselPreview()
            24 -> BaseDialogPreview()
            25 -> ChooseStoreDialogPreview()
            26 -> StoresPreview()
            // Kind 27 and the fallback both come from the dialog error package, and the network
            // error preview is the only target without its own number.
            27 -> AdUnitNotAvailableDialogPreview()
            else -> AdVideoNetworkErrorDialogPreview()
        }
    }
}
