/*
 * Holds the state of the home screen: a status plus one field for each content section. Every
 * section has an empty or null default. That lets the initial state be built from a status alone.
 * The reducer then returns new copies as data arrives.
 */
package jp.co.galnorex.cwapp.home

import jp.co.galnorex.cwapp.model.AttentionModel
import jp.co.galnorex.cwapp.model.BannerModel
import jp.co.galnorex.cwapp.model.EmergencyAnnouncementHeadLineModel
import jp.co.galnorex.cwapp.model.RankingCategoryModel
import jp.co.galnorex.cwapp.model.comic.ComicCircleIconModel
import jp.co.galnorex.cwapp.model.comic.ComicHeadLineModel
import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel
import jp.co.galnorex.cwapp.model.comic.group.PickupGroupModel
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelHeadLineModel
import jp.co.galnorex.cwapp.redux.State
import jp.co.galnorex.cwapp.redux.Status

/**
 * Lists default to empty and single groups default to null, so a section with no data stays blank
 * rather than missing.
 */
data class HomeState(
    override val status: Status,
    val announce: EmergencyAnnouncementHeadLineModel?=null,
    val unReadComics: List<ComicCircleIconModel> = listOf(),
    val banners: List<BannerModel> = listOf(),
    val readHistoryComics : PickupGroupModel?=null,
    val rankingCategories: List<RankingCategoryModel> = listOf(),
    val attentionComics: List<AttentionModel> = listOf(),
    val pickupComics: List<PickupGroupModel> = listOf(),
    val comicLabels: List<ComicLabelHeadLineModel> = listOf(),
    val newArrivalComics: List<ComicHeadLineModel> = listOf(),
    val recommendedComics: List<ComicOverviewModel> = listOf(),
    val firstTimeFreeComics : PickupGroupModel?=null, //初回無料
    val advertisedComics : PickupGroupModel?=null, //PR コミック
    val dailyRewardComics: List<ComicOverviewModel> = listOf(),

    ): State {
    /**
     * Only the comic labels decide this. A state that has banners or rankings but no labels still
     * returns false.
     */
    fun hasContent(): Boolean = comicLabels.isNotEmpty()

}
