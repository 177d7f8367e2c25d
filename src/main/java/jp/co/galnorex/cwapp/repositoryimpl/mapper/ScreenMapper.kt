/*
 * Converts backend screen entities into the app's screen models through extension functions, each
 * of which builds its result with the target model's `of` factory. Nested entities are handed to
 * other mapper functions, such as `toEpisodeHeadLine`, `toPickupModel` and `toComicOverviewModel`.
 * The viewer path is the deepest: `toViewerScreenModel` combines `toManuScriptModel`,
 * `toViewerComicModel` and the private ad mapper over the same entity. No function keeps state,
 * and the functions can be called in any order.
 */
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

private fun ViewerAdEntity.toAfterReadingAdModel(): AfterReadingAdModel {
    // Builds one AdMobModel for each of the four end-of-viewer slots, pairing that slot's AdMob
    // unit id with its Amazon slot id. It is reached only from toViewerScreenModel, and only when
    // the entity's ad is present.
    return AfterReadingAdModel.of(horizontalViewerEnd1 = AdMobModel(horizontalViewerEnd1.admobUnitId, horizontalViewerEnd1.amazonSlotId),
        horizontalViewerEnd2 = AdMobModel(horizontalViewerEnd2.admobUnitId, horizontalViewerEnd2.amazonSlotId),
        verticalViewerEnd1 = AdMobModel(verticalViewerEnd1.admobUnitId, verticalViewerEnd1.amazonSlotId),
        verticalViewerEnd2 = AdMobModel(verticalViewerEnd2.admobUnitId, verticalViewerEnd2.amazonSlotId))
}

/**
 * The screen entity carries no related comics, so relatedComics always starts empty.
 */
fun ComicDetailScreenEntity.toComicDetailScreenModel(): ComicDetailScreenModel {
    // Episodes keep the order they have in the entity. episodeTotalCount is passed beside the list
    // instead of being taken from its size.
    return ComicDetailScreenModel.of(
        comicDetail = detail.toComicDetailModel(),
        isFollowing = isFollowed,
        latestPublishedReadEpisodes = LatestPublishedReadEpisodesModel.of(episodes.map { it.toEpisodeHeadLine() }, episodeTotalCount),
        relatedComics = listOf()
    )
}

/**
 * As on the home screen, attentionComics become attention models and pickupComics pickup
 * groups.
 */
fun LabelScreenEntity.toComicLabelScreenModel(): ComicLabelScreenModel {
    // The same converter is called with different flags here. New arrivals pass false, one-shots
    // use its default, and daily-reward overviews pass true. A missing emergency announcement
    // stays null.
    return ComicLabelScreenModel.of(
        isFollowing = isFollowed,
        followCount = followCount,
        detail = detail.toComicLabelDetailModel(),
        emergencyAnnounce = emergencyAnnouncement?.toEmergencyAnnouncementHeadLineModel(),
        attentionComics = attentionComics.map { it.toComicAttentionModel() },
        ranking = rankingComics.map { it.toComicOverviewModel() },
        banner = banners.map { it.toBannerModel() },
        latestComics = newArrivalComics.map { it.toComicHeadLineModel(false) },
        pickupComics = pickupComics.map { it.toPickupModel() },
        oneShotComics = oneshotComics.map { it.toComicHeadLineModel() },
        dailyRewardComics = dailyRewardComics.map { it.toComicOverviewModel(true) },
        announces = announcements.map { it.toComicLabelAnnouncementHeadLine() },
        shownAllComics = shownAllComics
    )
}

fun EpisodesScreenEntity.toEpisodeScreenModel(): EpisodesScreenModel {
    // Only the comic title and the total count are carried over, and every other field of the
    // entity is dropped.
    return EpisodesScreenModel.of(
        comicTitle = comic.title,
        totalCount = totalCount
    )
}

fun HomeScreenEntity.toHomeScreenModel(): HomeScreenModel {

    // The third argument is a positional null, so it depends on the parameter order of
    // HomeScreenModel.of. The optional first-time-free and advertised groups stay null when
    // absent. First-time-free calls toPickupModel(false), while advertised comics use its default.
    return HomeScreenModel.of(
        announcement = emergencyAnnouncement?.toEmergencyAnnouncementHeadLineModel(),
        banners = banners.map { it.toBannerModel() },
        null,
        rankingCategories = rankingTypes.map { it.toRankingCategoryModel() },
        attentionComics = attentionComics.map { it.toComicAttentionModel() },
        pickupComics = pickupComics.map { it.toPickupModel() },
        labels = comicLabels.map { it.toComicLabelHeadLineModel() },
        newArrivalComics = newArrivalComics.map { it.toComicHeadLineModel() },
        firstTimeFreeComics = firstTimeFreeComics?.toPickupModel(false),
        advertisedComics = advertisedComics?.toPickupModel(),
        recommendedComics = recommendationComics.map { it.toComicOverviewModel(true) },
        dailyRewardComics = dailyRewardComics.map { it.toComicOverviewModel(true) }
    )
}

/**
 * index is the zero-based position in manuscripts, so the third page gets 2.
 */
fun ViewerScreenEntity.toManuScriptModel(): ManuscriptModel {
    // Each page keeps its DRM image URL, hash and size. The expiry string is parsed with
    // DateUtils.getStringToDate, whose format rules decide what it accepts.
    return ManuscriptModel.of(
        episodeId = currentEpisode.id,
        pages = manuscripts.mapIndexed { index, manuscriptEntity ->
            PageModel.of(
                source = manuscriptEntity.drmImageUrl,
                drmHash = manuscriptEntity.drmHash,
                width = manuscriptEntity.width,
                height = manuscriptEntity.height,
                index = index
            )
        },
        expiresAt = DateUtils.getStringToDate(manuscriptExpiresAt)
    )
}

fun SearchScreenEntity.toSearchContentModel(): SearchScreenModel {
    // The entity's tags become the model's genres. advertisedComics is optional and stays null
    // when absent.
    return SearchScreenModel.of(
        advertisedComics = advertisedComics?.toPickupModel(),
        genres = tags.map { it.toGenreOrTagModel() },
        labels = comicLabels.map { it.toComicLabelHeadLineModel() }
    )
}

/**
 * serialStatus and nextUpdateAt are optional; nextUpdateAt stays null when no update time is
 * sent.
 */
fun ViewerComicEntity.toViewerComicModel(): ViewerComicModel {
    // The comic type's raw value goes to ComicTypeModel.of. A missing serial status sends null to
    // SerialStatusModel.of. nextUpdateAt is parsed as an ISO date-time string, and departmentId
    // comes from the department section's code.
    return ViewerComicModel.of(
        comicId = id,
        title = title,
        readingDirectionModel = readDirection.toReadDirectionModel(),
        comicType = ComicTypeModel.of(comicType.value),
        shareUrl = shareUrl,
        serialStatus = SerialStatusModel.of(serialStatus?.value),
        nextUpdateAt = nextUpdateAt?.let { DateUtils.isoStringToDateTime(it) },
        tags = tags.map { it.toGenreOrTagModel() },
        departmentId = departmentSection.code,
        code = code,
        labels = comicLabels.map { it.toComicLabelTitleModel() }
    )
}

fun ViewerScreenEntity.toViewerScreenModel(): ViewerScreenModel {
    // Only the first of latestBooks is used, so an empty list gives a null latestBook. A missing
    // ad, label detail, previous episode or next episode also becomes null. The manuscript, comic
    // and episodes are all built from this same entity.
    return ViewerScreenModel.of(
        manuscript = toManuScriptModel(),
        isFollowingComic = isFollowed,
        isFollowingMainComicLabel = isMainComicLabelFollowed,
        isLiked = isLiked,
        ad = ad?.toAfterReadingAdModel(),
        comicLabelDetail = mainComicLabelDetail?.toComicLabelDetailModel(),
        comic = comic.toViewerComicModel(),
        currentEpisode = currentEpisode.toEpisodeHeadLine(),
        previousEpisode = prevEpisode?.toEpisodeHeadLine(),
        nextEpisode = nextEpisode?.toEpisodeHeadLine(),
        latestBook = latestBooks.firstOrNull()?.toBookModel(),
        recommendationComics = recommendationComics.toRelatedGroupModel()
    )
}
