/*
 * Holds the actions for the comic label screen: a loading marker, the full screen payload, an
 * error that keeps the action it came from, and a follow toggle. Data carries every section of the
 * screen at once, so a single action replaces the whole loaded state.
 */
package jp.co.galnorex.cwapp.comiclabel

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.model.AttentionModel
import jp.co.galnorex.cwapp.model.BannerModel
import jp.co.galnorex.cwapp.model.EmergencyAnnouncementHeadLineModel
import jp.co.galnorex.cwapp.model.comic.ComicHeadLineModel
import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel
import jp.co.galnorex.cwapp.model.comic.group.PickupGroupModel
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelAnnouncementHeadLine
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelDetailModel
import jp.co.galnorex.cwapp.redux.Action

sealed class ComicLabelAction: Action {
    /**
     * A data object has no payload, and every Loading is equal to every other Loading.
     */
    data object Loading: ComicLabelAction()
    /**
     * isFollowing and followCount are the follow state that UpdateFollowStatus later changes. A
     * null emergencyAnnounce means there is no announcement, and each list may be empty.
     */
    data class Data(
        val isFollowing: Boolean,
        val followCount: Int,
        val detail: ComicLabelDetailModel,
        val emergencyAnnounce: EmergencyAnnouncementHeadLineModel?,
        val banner: List<BannerModel>,
        val latestComics: List<ComicHeadLineModel>,
        val attentionComics: List<AttentionModel>,
        val pickupComics: List<PickupGroupModel>,
        val ranking: List<ComicOverviewModel>,
        val oneShotComics: List<ComicHeadLineModel>,
        val dailyRewardComics: List<ComicOverviewModel>,
        var announces: List<ComicLabelAnnouncementHeadLine>,
        val shownAllComics: Boolean
    ):ComicLabelAction()

    /**
     * The action field is typed as any Action, not only a ComicLabelAction.
     */
    data class Error(val error: AppError, val action: Action): ComicLabelAction()

    /**
     * The new follow flag; the reducer moves followCount by one when the flag changes.
     */
    data class UpdateFollowStatus(val isFollowing: Boolean) : ComicLabelAction()
}
