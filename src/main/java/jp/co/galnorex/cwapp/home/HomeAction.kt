/*
 * Defines the closed set of actions the home screen's reducer accepts: a full data payload, a
 * failure and a loading marker. HomeReducer matches these exhaustively, and each one maps to a
 * single status of HomeState.
 */
package jp.co.galnorex.cwapp.home

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.model.AttentionModel
import jp.co.galnorex.cwapp.model.BannerModel
import jp.co.galnorex.cwapp.model.EmergencyAnnouncementHeadLineModel
import jp.co.galnorex.cwapp.model.RankingCategoryModel
import jp.co.galnorex.cwapp.model.comic.ComicCircleIconModel
import jp.co.galnorex.cwapp.model.comic.ComicHeadLineModel
import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel
import jp.co.galnorex.cwapp.model.comic.group.PickupGroupModel
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelHeadLineModel
import jp.co.galnorex.cwapp.redux.Action

sealed class HomeAction: Action {

    /**
     * Carries every home-screen section in one payload. Nullable fields are sections that may be
     * absent. The reducer copies each field into state, except that it drops pickup groups with no
     * comics; readHistoryComics is a var, so it can be reassigned after construction.
     */
    data class Data(
        val announcement: EmergencyAnnouncementHeadLineModel?,
        val unReadComics: List<ComicCircleIconModel> ,
        val rankingCategories: List<RankingCategoryModel> ,
        val attentionComics: List<AttentionModel> ,
        val pickupComics: List<PickupGroupModel> ,
        val banners: List<BannerModel> ,
        var readHistoryComics: PickupGroupModel? ,
        val comicLabels: List<ComicLabelHeadLineModel> ,
        val newArrivalComics: List<ComicHeadLineModel> ,
        val recommendedComics: List<ComicOverviewModel> ,
        val firstTimeFreeComics: PickupGroupModel? ,
        val advertisedComics: PickupGroupModel? ,
        val dailyRewardComics: List<ComicOverviewModel> ,
    ): HomeAction()

    /**
     * Pairs the error with the action that raised it, and the reducer stores both together in
     * Status.Failure.
     */
    data class Error(
        val error: AppError,
        val action: Action
    ): HomeAction()

    data object Loading: HomeAction()
}
