/*
 * Holds every section the home screen renders, from the emergency announcement and banners down to
 * daily-reward comics, as one immutable, Compose-stable snapshot. The private constructor leaves
 * of as the single entry point, and that factory is where list cleanup happens: new-arrival and
 * recommended comics are de-duplicated by comic id before being stored, while every other section
 * is kept exactly as passed. Nullable group fields allow a section to be absent.
 */
package jp.co.galnorex.cwapp.model.screen

import androidx.compose.runtime.Stable
import jp.co.galnorex.cwapp.model.AttentionModel
import jp.co.galnorex.cwapp.model.BannerModel
import jp.co.galnorex.cwapp.model.EmergencyAnnouncementHeadLineModel
import jp.co.galnorex.cwapp.model.RankingCategoryModel
import jp.co.galnorex.cwapp.model.comic.ComicHeadLineModel
import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel
import jp.co.galnorex.cwapp.model.comic.group.PickupGroupModel
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelHeadLineModel

/**
 * Not a data class, so two instances compare by reference, unlike the episode models.
 */
@Stable
class HomeScreenModel private constructor(
    val announcement: EmergencyAnnouncementHeadLineModel?,
    val banners: List<BannerModel>,
    val readHistoryComics: PickupGroupModel?,
    val rankingCategories: List<RankingCategoryModel>,

    val attentionComics: List<AttentionModel>,
    val pickupComics: List<PickupGroupModel>,
    val labels: List<ComicLabelHeadLineModel>,
    val newArrivalComics: List<ComicHeadLineModel>,
    val recommendedComics: List<ComicOverviewModel>,
    val firstTimeFreeComics: PickupGroupModel?,
    val advertisedComics: PickupGroupModel?,
    val dailyRewardComics: List<ComicOverviewModel>,
) {
    companion object {
        fun of(
            announcement: EmergencyAnnouncementHeadLineModel?,
            banners: List<BannerModel>,
            readHistoryComics: PickupGroupModel?,
            rankingCategories: List<RankingCategoryModel>,
            attentionComics: List<AttentionModel>,
            pickupComics: List<PickupGroupModel>,
            labels: List<ComicLabelHeadLineModel>,
            newArrivalComics: List<ComicHeadLineModel>,
            firstTimeFreeComics: PickupGroupModel?,
            advertisedComics: PickupGroupModel?,
            recommendedComics: List<ComicOverviewModel>,
            dailyRewardComics: List<ComicOverviewModel>,
        ): HomeScreenModel {
            // The factory lists first-time-free and advertised before recommended, but the
            // constructor wants recommended right after new arrivals, so positional callers must
            // follow the factory order. De-duplication runs per list: a comic present in both new
            // arrivals and recommended stays in both.
            return HomeScreenModel(
                announcement,
                banners,
                readHistoryComics,
                rankingCategories,
                attentionComics,
                pickupComics,
                labels,
                // Duplicate comics are dropped, keeping the first occurrence
                newArrivalComics.distinctBy { it.comicId },
                recommendedComics.distinctBy { it.comicId },
                firstTimeFreeComics,
                advertisedComics,
                dailyRewardComics
            )
        }
    }
}
