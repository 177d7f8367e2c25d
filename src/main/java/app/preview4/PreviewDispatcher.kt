// updateChangedFlags is internal to the Compose runtime
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.preview4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import jp.co.galnorex.cwapp.android.components.tag.LabelTagPreview
import jp.co.galnorex.cwapp.android.components.thumbnail.ComicCoverLabelPreview
import jp.co.galnorex.cwapp.android.components.thumbnail.WideComicCoverLabelPreview
import jp.co.galnorex.cwapp.android.components.toast.FollowToastPreview
import jp.co.galnorex.cwapp.android.components.toast.UnFollowToastPreview
import jp.co.galnorex.cwapp.android.components.toast.PagedErrorToastPreview
import jp.co.galnorex.cwapp.android.ui.CwApp
import jp.co.galnorex.cwapp.android.ui.account.AccountOverviewPreview
import jp.co.galnorex.cwapp.android.ui.account.contentlicensing.ContentLicensingContentPreview
import jp.co.galnorex.cwapp.android.ui.account.delete.CautionListPreview
import jp.co.galnorex.cwapp.android.ui.account.migrationdata.MigrationDataProcessPreview
import jp.co.galnorex.cwapp.android.ui.account.migrationdata.MigrationDataContentsPreview
import jp.co.galnorex.cwapp.android.ui.coin.CoinHistoryItemPreviewRental
import jp.co.galnorex.cwapp.android.ui.coin.CoinHistoryItemPreviewRentalFontScaleBig
import jp.co.galnorex.cwapp.android.ui.coin.purchase.CoinMaintenanceErrorPreview
import jp.co.galnorex.cwapp.android.ui.coin.purchase.CoinPurchaseWrapperBottomItemPreview
import jp.co.galnorex.cwapp.android.ui.coin.purchase.DefaultCoinPurchaseWrapperPreview
import jp.co.galnorex.cwapp.android.ui.coin.purchase.InsufficientCoinsPurchaseWrapperPreview
import jp.co.galnorex.cwapp.android.ui.coin.purchase.CoinVoucherItemPreview
import jp.co.galnorex.cwapp.android.ui.coin.purchase.InsufficientCoinsPreview
import jp.co.galnorex.cwapp.android.ui.comicdetail.ComicInfoBottomSheetPreview
import jp.co.galnorex.cwapp.android.ui.comicdetail.ComicTypeLabelDailyFreePreview
import jp.co.galnorex.cwapp.android.ui.comicdetail.ComicTypeLabelFirstTimeFreePreview
import jp.co.galnorex.cwapp.android.ui.comicdetail.ComicTypeLabelMoreFreeEpisodesHoursPreview
import jp.co.galnorex.cwapp.android.ui.comicdetail.ComicTypeLabelMoreFreeEpisodesMinutesPreview
import jp.co.galnorex.cwapp.android.ui.comicdetail.ComicTypeLabelMoreFreeEpisodesPreview
import jp.co.galnorex.cwapp.android.ui.comicdetail.ComicTypeLabelNextUpdatePreview
import jp.co.galnorex.cwapp.android.ui.comicdetail.ComicTypeLabelOneShotPreview
import jp.co.galnorex.cwapp.android.ui.comicdetail.ContentHeaderPreview
import jp.co.galnorex.cwapp.android.ui.comicdetail.ContentHeaderPreviewTablet
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Composable lambda that draws one of a fixed set of preview composables, chosen by the index it
 * was built with. It implements Function2 with arity 2, so the Compose runtime can call it with a
 * Composer and a changed bitmask, as it does for restartable content. The two constructor fields
 * are its only state. previewIndex picks the branch, and changedFlags supplies the bitmask passed
 * to that preview. Because both are vals, one instance always redraws the same preview.
 */
class PreviewDispatcher(
    val changedFlags: Int,
    val previewIndex: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    /**
     * The Composer is passed straight through to the selected preview. The bitmask passed on is
     * built from the stored changedFlags field, so every call forwards the same flags whatever
     * changed value arrives here.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        // Indexes 0 to 28 each map to exactly one preview. Any other value, including negatives
        // and 29 or above, falls through to else, so an out-of-range index still draws
        // ContentHeaderPreviewTablet rather than failing. For example, previewIndex 3 draws
        // FollowToastPreview.
        when (previewIndex) {
            // Every branch ORs in 0x1, the lowest bit of the changed mask, which Compose uses to
            // mark a forced call so the callee recomposes instead of skipping. The result then
            // goes through the runtime's updateChangedFlags before the call. With changedFlags 0,
            // the callee receives updateChangedFlags(1).
            0 -> LabelTagPreview(composer, updateChangedFlags(changedFlags or 0x1))
            1 -> ComicCoverLabelPreview(composer, updateChangedFlags(changedFlags or 0x1))
            2 -> WideComicCoverLabelPreview(composer, updateChangedFlags(changedFlags or 0x1))
            3 -> FollowToastPreview(composer, updateChangedFlags(changedFlags or 0x1))
            4 -> UnFollowToastPreview(composer, updateChangedFlags(changedFlags or 0x1))
            5 -> PagedErrorToastPreview(composer, updateChangedFlags(changedFlags or 0x1))
            6 -> CwApp(composer, updateChangedFlags(changedFlags or 0x1))
            7 -> AccountOverviewPreview(composer, updateChangedFlags(changedFlags or 0x1))
            8 -> ContentLicensingContentPreview(composer, updateChangedFlags(changedFlags or 0x1))
            9 -> CautionListPreview(composer, updateChangedFlags(changedFlags or 0x1))
            10 -> MigrationDataProcessPreview(composer, updateChangedFlags(changedFlags or 0x1))
            11 -> MigrationDataContentsPreview(composer, updateChangedFlags(changedFlags or 0x1))
            12 -> CoinHistoryItemPreviewRental(composer, updateChangedFlags(changedFlags or 0x1))
            13 -> CoinHistoryItemPreviewRentalFontScaleBig(composer, updateChangedFlags(changedFlags or 0x1))
            14 -> CoinMaintenanceErrorPreview(composer, updateChangedFlags(changedFlags or 0x1))
            15 -> CoinPurchaseWrapperBottomItemPreview(composer, updateChangedFlags(changedFlags or 0x1))
            16 -> DefaultCoinPurchaseWrapperPreview(composer, updateChangedFlags(changedFlags or 0x1))
            17 -> InsufficientCoinsPurchaseWrapperPreview(composer, updateChangedFlags(changedFlags or 0x1))
            18 -> CoinVoucherItemPreview(composer, updateChangedFlags(changedFlags or 0x1))
            19 -> InsufficientCoinsPreview(composer, updateChangedFlags(changedFlags or 0x1))
            20 -> ComicInfoBottomSheetPreview(composer, updateChangedFlags(changedFlags or 0x1))
            21 -> ComicTypeLabelDailyFreePreview(composer, updateChangedFlags(changedFlags or 0x1))
            22 -> ComicTypeLabelFirstTimeFreePreview(composer, updateChangedFlags(changedFlags or 0x1))
            23 -> ComicTypeLabelMoreFreeEpisodesHoursPreview(composer, updateChangedFlags(changedFlags or 0x1))
            24 -> ComicTypeLabelMoreFreeEpisodesMinutesPreview(composer, updateChangedFlags(changedFlags or 0x1))
            25 -> ComicTypeLabelMoreFreeEpisodesPreview(composer, updateChangedFlags(changedFlags or 0x1))
            26 -> ComicTypeLabelNextUpdatePreview(composer, updateChangedFlags(changedFlags or 0x1))
            27 -> ComicTypeLabelOneShotPreview(composer, updateChangedFlags(changedFlags or 0x1))
            // A new preview goes in as a new numbered branch before else. Renumbering existing
            // branches changes which preview a given previewIndex draws.
            28 -> ContentHeaderPreview(composer, updateChangedFlags(changedFlags or 0x1))
            else -> ContentHeaderPreviewTablet(composer, updateChangedFlags(changedFlags or 0x1))
        }
    }
}
