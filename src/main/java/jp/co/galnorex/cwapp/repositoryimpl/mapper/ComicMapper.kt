/*
 * Converts comic-related API entities (full comic, headline, overview, followed comic, tag) into
 * app-side models. Each extension reads the entity's fields and hands them to the model's `of`
 * factory or constructor. Labels, authors and read direction go through other mapper extensions.
 * ISO date strings are parsed by DateUtils, and nullable source fields become null in the model
 * rather than a default. No state is shared, so calls can happen in any order.
 */
package jp.co.galnorex.cwapp.repositoryimpl.mapper

import jp.co.galnorex.cwapp.bff.openapi.models.ComicEntity
import jp.co.galnorex.cwapp.bff.openapi.models.ComicFollowEntity
import jp.co.galnorex.cwapp.bff.openapi.models.ComicHeadlineEntity
import jp.co.galnorex.cwapp.bff.openapi.models.ComicOverviewEntity
import jp.co.galnorex.cwapp.bff.openapi.models.TagEntity
import jp.co.galnorex.cwapp.model.ContentRemainingTime
import jp.co.galnorex.cwapp.model.GenreOrTagModel
import jp.co.galnorex.cwapp.model.comic.ComicDetailModel
import jp.co.galnorex.cwapp.model.comic.ComicHeadLineModel
import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel
import jp.co.galnorex.cwapp.model.comic.ComicStockModel
import jp.co.galnorex.cwapp.model.comic.ComicTypeModel
import jp.co.galnorex.cwapp.model.comic.DailyRewardStatusModel
import jp.co.galnorex.cwapp.model.comic.LimitedTimeFreePeriod
import jp.co.galnorex.cwapp.model.comic.SerialStatusModel
import jp.co.galnorex.cwapp.util.DateUtils

/**
 * Always uses the 16x9 thumbnail, passes story through as summary and takes departmentId from
 * departmentSection.code. A null nextUpdateAt stays null instead of being parsed.
 */
fun ComicEntity.toComicDetailModel(): ComicDetailModel {
    return ComicDetailModel.of(
        comicId = id,
        thumbnail = thumbnail16x9,
        comicLabels = comicLabels.map { it.toComicLabelTitleModel() },
        title = title,
        authors = authors.map { it.toAuthorModel() },
        summary = story,
        readingDirection = readDirection.toReadDirectionModel(),
        nextUpdateAt = nextUpdateAt?.let { DateUtils.isoStringToDateTime(it) },
        shareUrl = shareUrl,
        isCwOriginal = isCwOriginal,
        isFirstTimeFree = isFirstTimeFree,
        isDailyReward = isDailyReward,
        limitedTimeFreeRemainingTime = limitedTimeFreeDuration?.endAt?.let {
            // limitedTimeFreeRemainingTime is null when endAt is missing or isoStringToDuration returns null for it.
            DateUtils.isoStringToDuration(it)?.let { d -> ContentRemainingTime.of(d) }
        },
        comicType = ComicTypeModel.of(comicType.value),
        serialStatus = SerialStatusModel.of(serialStatus?.value),
        genreOrTags = tags.map { it.toGenreOrTagModel() },
        departmentId = departmentSection.code,
        comicCode = code,
    )
}

/**
 * With isThumbnailSquare true (the default) the 1x1 thumbnail is used, otherwise the 16x9 one.
 */
fun ComicHeadlineEntity.toComicHeadLineModel(isThumbnailSquare: Boolean = true): ComicHeadLineModel {
    return ComicHeadLineModel.of(
        comicId = id,
        isUp = isUp,
        code = code,
        thumbnail = if (isThumbnailSquare) thumbnail1x1 else thumbnail16x9,
        title = title,
        isCwOriginal = isCwOriginal,
        isFirstTimeFree = isFirstTimeFree,
        isLimitedTimeFree = isLimitedTimeFree,
        comicLabels = comicLabels.map { it.toComicLabelTitleModel() },
        readingDirectionModel = readDirection.toReadDirectionModel(),
        isDailyReward = isDailyReward,
    )
}

/**
 * Picks the thumbnail by the same isThumbnailSquare rule as the headline mapping. Unlike the
 * detail mapping, it keeps the limited-time-free window as start and end date-times rather than a
 * remaining duration.
 */
fun ComicOverviewEntity.toComicOverviewModel(isThumbnailSquare: Boolean = true): ComicOverviewModel {
    return ComicOverviewModel.of(
        comicId = id,
        code = code,
        thumbnail = if (isThumbnailSquare) thumbnail1x1 else thumbnail16x9,
        title = title,
        isUp = isUp,
        authors = authors.map { it.toAuthorModel() },
        isCwOriginal = isCwOriginal,
        isFirstTimeFree = isFirstTimeFree,
        limitedTimeFreePeriod = limitedTimeFreeDuration?.let {
            // Built only when limitedTimeFreeDuration is present; both bounds go through
            // isoStringToDateTime.
            LimitedTimeFreePeriod.of(
                startAt = DateUtils.isoStringToDateTime(it.startAt),
                endAt = DateUtils.isoStringToDateTime(it.endAt)
            )
        },
        comicLabels = comicLabels.map { it.toComicLabelTitleModel() },
        readingDirectionModel = readDirection.toReadDirectionModel(),
        isDailyReward = isDailyReward,
    )
}

/**
 * Followed comics always use the 1x1 thumbnail, and isLatestEpisodeUnread drives both
 * hasUnReadEpisode and the choice of updateTime below.
 */
fun ComicFollowEntity.toComicStockModel(): ComicStockModel {
    return ComicStockModel.of(
        comicId = id,
        code = code,
        thumbnail = thumbnail1x1,
        title = title,
        isUp = isUp,
        hasUnReadEpisode = isLatestEpisodeUnread,
        isCwOriginal = isCwOriginal,
        isFirstTimeFree = isFirstTimeFree,
        limitedTimeFreePeriod = limitedTimeFreeDuration?.let {
            LimitedTimeFreePeriod.of(
                startAt = DateUtils.isoStringToDateTime(it.startAt),
                endAt = DateUtils.isoStringToDateTime(it.endAt)
            )
        },
        updateTime = if (isLatestEpisodeUnread) {
            // With an unread latest episode, the time shown is when that episode was updated, or
            // null if latestEpisodeUpdateAt is missing.
            latestEpisodeUpdateAt?.let { DateUtils.isoStringToDateTime(it) }
        } else {
            // With nothing unread, the time shown is the next scheduled update, or null if none is
            // given.
            nextUpdateAt?.let { DateUtils.isoStringToDateTime(it) }
        },
        comicLabels = comicLabels.map { it.toComicLabelTitleModel() },
        readingDirectionModel = readDirection.toReadDirectionModel(),
        currentDailyRewardStatus = userDailyRewardStatus?.let {
            // Order matters: if both flags are true, the video check wins and gives
            // DailyVideoRewardUnavailable. Only the free flag true gives
            // DailyVideoRewardAvailable. False or null flags give DailyRewardAvailable, since `==
            // true` treats null as unused. A missing userDailyRewardStatus gives null.
            when {
                it.isUsedDailyVideoReward == true -> DailyRewardStatusModel.DailyVideoRewardUnavailable
                it.isUsedDailyFreeReward == true -> DailyRewardStatusModel.DailyVideoRewardAvailable
                else -> DailyRewardStatusModel.DailyRewardAvailable
            }
        }
    )
}

/**
 * The when is an expression with no else branch, so adding a TagEntity.Type constant stops this
 * from compiling until it is handled here.
 */
fun TagEntity.toGenreOrTagModel(): GenreOrTagModel {
    return when (type) {
        TagEntity.Type.tag -> GenreOrTagModel.TagModel(id = id, name = name)
        TagEntity.Type.genre2 -> GenreOrTagModel.Genre2Model(id = id, name = name)
        TagEntity.Type.genre3 -> GenreOrTagModel.Genre3Model(id = id, name = name)
    }
}
