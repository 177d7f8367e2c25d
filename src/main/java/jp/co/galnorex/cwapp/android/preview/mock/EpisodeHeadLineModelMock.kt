/*
 * Creates EpisodeHeadLineModel samples for previews. episodeHeadLineModelMock turns three switches
 * into one model: a square or wide thumbnail, the read flag, and an EpisodeStatusPreview value
 * mapped one-to-one onto an EpisodeStatusModel. The list function calls it with defaults, so its
 * entries are free, unread and square and differ only in episodeId.
 */
package jp.co.galnorex.cwapp.android.preview.mock

import java.util.UUID
import jp.co.galnorex.cwapp.model.ContentRemainingTime
import jp.co.galnorex.cwapp.model.episode.AvailableReadingMethodModel
import jp.co.galnorex.cwapp.model.episode.EpisodeContentTypeModel
import jp.co.galnorex.cwapp.model.episode.EpisodeHeadLineModel
import jp.co.galnorex.cwapp.model.episode.EpisodeStatusModel
import jp.co.galnorex.cwapp.util.DateUtils
import jp.co.galnorex.cwapp.util.Duration

fun episodeHeadLineModelListPreview(): List<EpisodeHeadLineModel> = buildList {
    // Produces 101 entries, and each call draws a fresh UUID for its episodeId.
    repeat(101) { add(episodeHeadLineModelMock()) }
}

fun episodeHeadLineModelMock(isThumbnailSquare: Boolean = true,
    isRead: Boolean = false,
    episodeStatusPreview: EpisodeStatusPreview = EpisodeStatusPreview.FREE): EpisodeHeadLineModel {
    // The square choice is the 150x150 placeholder and the other is 160x90, so passing false gives
    // a 16:9 thumbnail.
    val thumbnail = if (isThumbnailSquare) "https://placehold.jp/150x150.png"
    else "https://placehold.jp/160x90.png"

    // This when is used as an expression over the enum, so it must cover every
    // EpisodeStatusPreview constant. A constant added to the enum stops compilation until it gets
    // a branch here.
    val status = when (episodeStatusPreview) {
        // The rented sample has zero days, hours and minutes left.
        EpisodeStatusPreview.RENTED -> EpisodeStatusModel.Rented(
            ContentRemainingTime.of(
                Duration(inWholeDays = 0, inWholeHours = 0, inWholeMinutes = 0)
            )
        )
        EpisodeStatusPreview.FREE -> {
            EpisodeStatusModel.Free
        }
        EpisodeStatusPreview.LIMITED_TIME_FREE -> {
            EpisodeStatusModel.LimitedTimeFree(
                DateUtils.isoStringToDateTime("2023-12-01T00:00:00Z")
            )
        }
        EpisodeStatusPreview.FIRST_TIME_FREE_AVAILABLE -> {
            EpisodeStatusModel.FirstTimeFreeAvailable
        }
        EpisodeStatusPreview.PAID -> {
            EpisodeStatusModel.Paid
        }
        EpisodeStatusPreview.PAID_ADVANCE -> {
            EpisodeStatusModel.PaidAdvance
        }
        EpisodeStatusPreview.DAILY_REWARD_AVAILABLE -> {
            EpisodeStatusModel.DailyRewardAvailable
        }
        EpisodeStatusPreview.DAILY_VIDEO_REWARD_AVAILABLE -> {
            EpisodeStatusModel.DailyVideoRewardAvailable
        }
        EpisodeStatusPreview.DAILY_VIDEO_REWARD_UNAVAILABLE -> {
            EpisodeStatusModel.DailyVideoRewardUnAvailable
        }
    }


    // The episodeId comes from UUID.randomUUID, so ids differ between calls. Title, episodeOrder
    // 1, code and the other fields are fixed.
    return EpisodeHeadLineModel.of(
        episodeId = UUID.randomUUID().toString(),
        thumbnail = thumbnail,
        title = "タイトル",
        subTitle = "話",
        isRead = isRead,
        isUp = true,
        shareUrl = "https://manga.example/contents/author/15008/",
        status = status,
        availableReadingMethod = AvailableReadingMethodModel.AlreadyAvailable,
        episodeOrder = 1,
        contentType = EpisodeContentTypeModel.NORMAL,
        code = "KC_0020820005600011_E"
    )
}
