package jp.co.galnorex.cwapp.comiclabel

import jp.co.galnorex.cwapp.model.AttentionModel
import jp.co.galnorex.cwapp.model.BannerModel
import jp.co.galnorex.cwapp.model.EmergencyAnnouncementHeadLineModel
import jp.co.galnorex.cwapp.model.comic.ComicHeadLineModel
import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel
import jp.co.galnorex.cwapp.model.comic.group.PickupGroupModel
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelAnnouncementHeadLine
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelDetailModel
import jp.co.galnorex.cwapp.redux.State
import jp.co.galnorex.cwapp.redux.Status

/**
 * コミックレーベルページのデータ
 */
data class ComicLabelState(
    override val status: Status,
    val isFollowing: Boolean? = null,
    val followCount: Int = 0,
    val detail: ComicLabelDetailModel? = null,
    val emergencyAnnounce: EmergencyAnnouncementHeadLineModel? = null,
    val banner: List<BannerModel> = listOf(),
    val latestComics: List<ComicHeadLineModel> = listOf(),
    val attentionComics: List<AttentionModel> = listOf(),
    val pickupComics: List<PickupGroupModel> = listOf(),
    val ranking: List<ComicOverviewModel> = listOf(),
    val oneShotComics: List<ComicHeadLineModel> = listOf(),
    val dailyRewardComics: List<ComicOverviewModel> = listOf(),
    val announces: List<ComicLabelAnnouncementHeadLine> = listOf(),
    val showAllComicsButton: Boolean = false,
) : State
