package jp.co.galnorex.cwapp.repositoryimpl.repository

import jp.co.galnorex.cwapp.bff.openapi.api.LabelsApi
import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel
import jp.co.galnorex.cwapp.model.comic.ComicSerializeCategory
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelAnnouncementHeadLine
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelHeadLineModel
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelModel
import jp.co.galnorex.cwapp.repository.ComicLabelRepository
import jp.co.galnorex.cwapp.repositoryimpl.mapper.toEntity
import jp.co.galnorex.cwapp.repositoryimpl.mapper.toModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each method converts the ComicLabelModel with toEntity, calls LabelsApi on Dispatchers.IO and
 * maps the response. offset and limit are passed through unchanged, with no range check here.
 */
class ComicLabelRepositoryImpl(
    private val _labelsApi: LabelsApi
) : ComicLabelRepository {
    override suspend fun getLabels(): List<ComicLabelHeadLineModel> =
        withContext(Dispatchers.IO) {
            _labelsApi.getLabels().toModel()
        }

    override suspend fun getAnnouncementList(
        label: ComicLabelModel,
        offset: Int,
        limit: Int
    ): List<ComicLabelAnnouncementHeadLine> =
        withContext(Dispatchers.IO) {
            _labelsApi.getAnnouncements(
                label = label.toEntity(),
                offset = offset,
                limit = limit,
            ).toModel()
        }

    override suspend fun getComics(
        label: ComicLabelModel,
        offset: Int,
        limit: Int
    ): List<ComicOverviewModel> =
        withContext(Dispatchers.IO) {
            _labelsApi.getComics(
                label = label.toEntity(),
                offset = offset,
                limit = limit,
            ).toModel()
        }

    override suspend fun getComicsByDailyReward(
        label: ComicLabelModel,
        offset: Int,
        limit: Int
    ): List<ComicOverviewModel> =
        withContext(Dispatchers.IO) {
            _labelsApi.getDailyRewardComics(
                label = label.toEntity(),
                offset = offset,
                limit = limit,
            ).toModel()
        }

    override suspend fun getComicListBySerializeCategory(
        label: ComicLabelModel,
        comicSerializeCategory: ComicSerializeCategory,
        offset: Int,
        limit: Int
    ): List<ComicOverviewModel> =
        withContext(Dispatchers.IO) {
            // The serialize category is converted to its entity as well, alongside the label.
            _labelsApi.getComicsBySerializeCategory(
                label = label.toEntity(),
                offset = offset,
                limit = limit,
                serializeCategory = comicSerializeCategory.toEntity(),
            ).toModel()
        }

    override suspend fun getRanking(
        label: ComicLabelModel,
        offset: Int,
        limit: Int
    ): List<ComicOverviewModel> =
        withContext(Dispatchers.IO) {
            _labelsApi.getRanking(
                label = label.toEntity(),
                offset = offset,
                limit = limit,
            ).toModel()
        }

}
