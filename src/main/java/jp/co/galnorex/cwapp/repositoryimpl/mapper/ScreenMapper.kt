package jp.co.galnorex.cwapp.repositoryimpl.mapper

import jp.co.galnorex.cwapp.bff.openapi.models.ComicDetailScreenEntity
import jp.co.galnorex.cwapp.bff.openapi.models.EpisodesScreenEntity
import jp.co.galnorex.cwapp.bff.openapi.models.HomeScreenEntity
import jp.co.galnorex.cwapp.bff.openapi.models.LabelScreenEntity
import jp.co.galnorex.cwapp.bff.openapi.models.SearchScreenEntity
import jp.co.galnorex.cwapp.bff.openapi.models.ViewerAdEntity
import jp.co.galnorex.cwapp.bff.openapi.models.ViewerComicEntity
import jp.co.galnorex.cwapp.bff.openapi.models.ViewerScreenEntity
import jp.co.galnorex.cwapp.model.AdMobModel
import jp.co.galnorex.cwapp.model.AfterReadingAdModel
import jp.co.galnorex.cwapp.model.PageModel
import jp.co.galnorex.cwapp.model.SearchScreenModel
import jp.co.galnorex.cwapp.model.comic.ComicTypeModel
import jp.co.galnorex.cwapp.model.comic.SerialStatusModel
import jp.co.galnorex.cwapp.model.comic.ViewerComicModel
import jp.co.galnorex.cwapp.model.episode.LatestPublishedReadEpisodesModel
import jp.co.galnorex.cwapp.model.episode.ManuscriptModel
import jp.co.galnorex.cwapp.model.screen.ComicDetailScreenModel
import jp.co.galnorex.cwapp.model.screen.ComicLabelScreenModel
import jp.co.galnorex.cwapp.model.screen.EpisodesScreenModel
import jp.co.galnorex.cwapp.model.screen.HomeScreenModel
import jp.co.galnorex.cwapp.model.screen.ViewerScreenModel
import jp.co.galnorex.cwapp.repositoryimpl.mapper.episode.toEpisodeHeadLine
import jp.co.galnorex.cwapp.util.DateUtils

/**
 * Each of the four viewer-end slots pairs its AdMob unit id with its Amazon slot id, so both
 * networks get an id for the same position.
 */
private fun ViewerAdEntity.toAfterReadingAdModel(): AfterReadingAdModel {
    return AfterReadingAdModel.of(horizontalViewerEnd1 = AdMobModel(horizontalViewerEnd1.admobUnitId, horizontalViewerEnd1.amazonSlotId),
        horizontalViewerEnd2 = AdMobModel(horizontalViewerEnd2.admobUnitId, horizontalViewerEnd2.amazonSlotId),
        verticalViewerEnd1 = AdMobModel(verticalViewerEnd1.admobUnitId, verticalViewerEnd1.amazonSlotId),
        verticalViewerEnd2 = AdMobModel(verticalViewerEnd2.admobUnitId, verticalViewerEnd2.amazonSlotId))
}

/**
 * The screen entity carries no read-episode data, so readLatestEpisodeIds always starts empty.
 */
fun ComicDetailScreenEntity.toComicDetailScreenModel(): ComicDetailScreenModel {
    return ComicDetailScreenModel.of(
        comicDetailInfo = detail.toComicDetailModel(),
        isFavorited = isFollowed,
        latestPublished = LatestPublishedReadEpisodesModel.of(episodes.map { it.toEpisodeHeadLine() }, episodeTotalCount),
        readLatestEpisodeIds = listOf()
    )
}

/**
 * As on the home screen, attentionComics becomes pickupComicList while pickupComics becomes
 * groups.
 */
fun LabelScreenEntity.toComicLabelScreenModel(): ComicLabelScreenModel {
    return ComicLabelScreenModel.of(
        isFavorited = isFollowed,
        favoriteCount = followCount,
        detailComicLabel = detail.toComicLabelDetailModel(),
        emergencyAnnouncement = emergencyAnnouncement?.toEmergencyAnnouncementHeadLineModel(),
        pickupComicList = attentionComics.map { it.toComicAttentionModel() },
        rankingComicList = rankingComics.map { it.toComicOverviewModel() },
        bannerList = banners.map { it.toBannerModel() },
        newArrivalComicList = newArrivalComics.map { it.toComicHeadLineModel(false) },
        groups = pickupComics.map { it.toPickupModel() },
        oneShotsComicList = oneshotComics.map { it.toComicHeadLineModel() },
        dailyComicList = dailyRewardComics.map { it.toComicOverviewModel(true) },
        announcements = announcements.map { it.toComicLabelAnnouncementHeadLine() },
        canShowAllPickup = shownAllComics
    )
}

/**
 * Only the title and total count are taken; the episode list is not mapped here.
 */
fun EpisodesScreenEntity.toEpisodeScreenModel(): EpisodesScreenModel {
    return EpisodesScreenModel.of(
        title = comic.title,
        episodeTotalCount = totalCount
    )
}

fun HomeScreenEntity.toHomeScreenModel(): HomeScreenModel {

    // The bare null is positional and must stay third: Kotlin mixes named and positional arguments
    // only while each positional one sits at its own parameter's place.
    return HomeScreenModel.of(
        emergencyAnnouncement = emergencyAnnouncement?.toEmergencyAnnouncementHeadLineModel(),
        bannersList = banners.map { it.toBannerModel() },
        null,
        rankingTabList = rankingTypes.map { it.toRankingCategoryModel() },
        pickupComicList = attentionComics.map { it.toComicAttentionModel() },
        attentionComicList = pickupComics.map { it.toPickupModel() },
        complexLabelGroupList = comicLabels.map { it.toComicLabelHeadLineModel() },
        newArrivalComicsList = newArrivalComics.map { it.toComicHeadLineModel() },
        groups = firstTimeFreeComics?.toPickupModel(false),
        pickupGroup = advertisedComics?.toPickupModel(),
        recommendationComicsList = recommendationComics.map { it.toComicOverviewModel(true) },
        dailyComicsList = dailyRewardComics.map { it.toComicOverviewModel(true) }
    )
}

/**
 * pageIndex is the zero-based position in manuscripts, so the third page gets 2.
 */
fun ViewerScreenEntity.toManuScriptModel(): ManuscriptModel {
    return ManuscriptModel.of(
        episodeId = currentEpisode.id,
        pageList = manuscripts.mapIndexed { index, manuscriptEntity ->
            PageModel.of(
                imgUrl = manuscriptEntity.drmImageUrl,
                imgHash = manuscriptEntity.drmHash,
                width = manuscriptEntity.width,
                height = manuscriptEntity.height,
                pageIndex = index
            )
        },
        urlExpiresAt = DateUtils.getStringToDate(manuscriptExpiresAt)
    )
}

fun SearchScreenEntity.toSearchContentModel(): SearchScreenModel {
    return SearchScreenModel.of(
        pickupGroup = advertisedComics?.toPickupModel(),
        genreAndTag = tags.map { it.toGenreOrTagModel() },
        searchComicLabelHeadLineList = comicLabels.map { it.toComicLabelHeadLineModel() }
    )
}

/**
 * serialStatus and nextUpdateAt are optional; nextPublishDate stays null when no update time is
 * sent.
 */
fun ViewerComicEntity.toViewerComicModel(): ViewerComicModel {
    return ViewerComicModel.of(
        id = id,
        title = title,
        readingDirection = readDirection.toReadDirectionModel(),
        comicType = ComicTypeModel.of(comicType.value),
        shareUrl = shareUrl,
        serialStatus = SerialStatusModel.of(serialStatus?.value),
        nextPublishDate = nextUpdateAt?.let { DateUtils.isoStringToDateTime(it) },
        tagList = tags.map { it.toGenreOrTagModel() },
        departmentSection = departmentSection.code,
        editionName = code,
        comicLabelList = comicLabels.map { it.toComicLabelTitleModel() }
    )
}

/**
 * Only the first of latestBooks is kept, and it is null when the list is empty. A missing ad,
 * label detail or neighbouring episode maps to null.
 */
fun ViewerScreenEntity.toViewerScreenModel(): ViewerScreenModel {
    return ViewerScreenModel.of(
        manuscriptModel = toManuScriptModel(),
        isFavorite = isFollowed,
        isMainComicLabelFollowed = isMainComicLabelFollowed,
        isLiked = isLiked,
        afterReadingAdModel = ad?.toAfterReadingAdModel(),
        mainComicLabelDetail = mainComicLabelDetail?.toComicLabelDetailModel(),
        viewerComicModel = comic.toViewerComicModel(),
        currentEpisodeModel = currentEpisode.toEpisodeHeadLine(),
        previousEpisodeModel = prevEpisode?.toEpisodeHeadLine(),
        nextEpisodeModel = nextEpisode?.toEpisodeHeadLine(),
        latestBookModel = latestBooks.firstOrNull()?.toBookModel(),
        recommendationComicsListModel = recommendationComics.toRelatedGroupModel()
    )
}
