/*
 * Gathers everything the comic label screen shows, from follow state and label detail to rankings,
 * banners, new, pickup, one-shot and daily reward comics and announcements. The factory of() is
 * the only way to create an instance, because the constructor is private, and it de-duplicates
 * four of the lists before storing them.
 */
package jp.co.galnorex.cwapp.model.screen

import androidx.compose.runtime.Stable

import jp.co.galnorex.cwapp.model.AttentionModel
import jp.co.galnorex.cwapp.model.BannerModel
import jp.co.galnorex.cwapp.model.EmergencyAnnouncementHeadLineModel
import jp.co.galnorex.cwapp.model.comic.ComicHeadLineModel
import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel
import jp.co.galnorex.cwapp.model.comic.group.PickupGroupModel
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelAnnouncementHeadLine
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelDetailModel

/**
 * ranking, banner, latestComics, pickupComics, oneShotComics, announces and shownAllComics are var
 * and can be reassigned later. Values assigned that way do not pass through the de-duplication in
 * of().
 */
@Stable
class ComicLabelScreenModel private constructor(
    val isFollowing: Boolean,
    val followCount: Int,
    val detail: ComicLabelDetailModel,
    val emergencyAnnounce: EmergencyAnnouncementHeadLineModel?,
    val attentionComics: List<AttentionModel>,
    var ranking: List<ComicOverviewModel>,
    var banner: List<BannerModel>,
    var latestComics: List<ComicHeadLineModel>,
    var pickupComics: List<PickupGroupModel>,
    var oneShotComics: List<ComicHeadLineModel>,
    val dailyRewardComics: List<ComicOverviewModel>,
    var announces: List<ComicLabelAnnouncementHeadLine>,
    var shownAllComics: Boolean
) {
    companion object {
        fun of(
            isFollowing: Boolean,
            followCount: Int,
            detail: ComicLabelDetailModel,
            emergencyAnnounce: EmergencyAnnouncementHeadLineModel?,
            attentionComics: List<AttentionModel>,
            ranking: List<ComicOverviewModel>,
            banner: List<BannerModel>,
            latestComics: List<ComicHeadLineModel>,
            pickupComics: List<PickupGroupModel>,
            oneShotComics: List<ComicHeadLineModel>,
            dailyRewardComics: List<ComicOverviewModel>,
            announces: List<ComicLabelAnnouncementHeadLine>,
            shownAllComics: Boolean
        ): ComicLabelScreenModel {
            // distinctBy keeps the first element for each key and preserves order, so a ranking of
            // [A, B, A] by comicId becomes [A, B]. Announcements are keyed by id, while the
            // banner, pickup, attention and daily reward lists are stored as given.
            return ComicLabelScreenModel(
                isFollowing = isFollowing,
                followCount = followCount,
                detail = detail,
                emergencyAnnounce = emergencyAnnounce,
                attentionComics = attentionComics,
                ranking = ranking.distinctBy { it.comicId },
                banner = banner,
                latestComics = latestComics.distinctBy { it.comicId },
                pickupComics = pickupComics,
                oneShotComics = oneShotComics.distinctBy { it.comicId },
                dailyRewardComics = dailyRewardComics,
                announces = announces.distinctBy { it.id },
                shownAllComics = shownAllComics
            )
        }
    }
}
