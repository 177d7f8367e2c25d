package jp.co.galnorex.cwapp.repositoryimpl.repository

import jp.co.galnorex.cwapp.bff.openapi.api.ComicsApi
import jp.co.galnorex.cwapp.model.ComicCategoryModel
import jp.co.galnorex.cwapp.model.RankingCategoryModel
import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel
import jp.co.galnorex.cwapp.repository.ComicRepository
import jp.co.galnorex.cwapp.repositoryimpl.database.AppDao
import jp.co.galnorex.cwapp.repositoryimpl.mapper.toEntity
import jp.co.galnorex.cwapp.repositoryimpl.mapper.toModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Comic lists and categories come from ComicsApi, while preferred categories live in local storage
 * through AppDao. Every call runs on Dispatchers.IO.
 */
class ComicRepositoryImpl(
    private val _comicsApi: ComicsApi,
    private val _appDao: AppDao,
) : ComicRepository {

    override suspend fun getComicsByPickup(
        pickupId: String,
        offset: Int,
        limit: Int,
    ): List<ComicOverviewModel> =
        withContext(Dispatchers.IO) {
            _comicsApi.getComicsByPickup(
                pickupId = pickupId,
                offset = offset,
                limit = limit,
            ).toModel()
        }

    override suspend fun getComicsByRankingCategory(
        rankingCategory: RankingCategoryModel,
        offset: Int,
        limit: Int,
    ): List<ComicOverviewModel> =
        withContext(Dispatchers.IO) {
            _comicsApi.getComicsByRankingCategory(
                category = rankingCategory.toEntity(),
                offset = offset,
                limit = limit,
            ).toModel()
        }

    override suspend fun getComicsByGenre(
        genre3Id: String?, genre2Id: String?, offset: Int, limit: Int
    ): List<ComicOverviewModel> =
        withContext(Dispatchers.IO) {
            // Both genre ids may be null and are forwarded as given. The named arguments keep them
            // matched even though the signature lists genre3Id first.
            _comicsApi.getComicsByGenre(
                genre2Id = genre2Id, genre3Id = genre3Id, offset = offset, limit = limit
            ).toModel()
        }

    override suspend fun getUpdateList(offset: Int): List<ComicOverviewModel> =
        withContext(Dispatchers.IO) {
            _comicsApi.getUpdateList(offset = offset).toModel()
        }

    override suspend fun getNewArrivalComics(
        offset: Int, limit: Int
    ): List<ComicOverviewModel> =
        withContext(Dispatchers.IO) {
            _comicsApi.getNewArrivalComics(offset = offset, limit = limit).toModel()
        }

    override suspend fun getComicsByDailyReward(
        offset: Int,
        limit: Int,
    ): List<ComicOverviewModel> =
        withContext(Dispatchers.IO) {
            _comicsApi.getComicsByDailyReward(
                offset = offset,
            ).toModel()
        }

    override suspend fun getComicsByTag(
        tagId: String,
        offset: Int,
        limit: Int
    ): List<ComicOverviewModel> =
        withContext(Dispatchers.IO) {
            _comicsApi.getComicsByTag(
                tagId = tagId,
                offset = offset,
                limit = limit
            ).toModel()
        }

    override suspend fun getRankingCategories(): List<RankingCategoryModel> =
        withContext(Dispatchers.IO) {
            _comicsApi.getRankingCategories().toModel()
        }

    override suspend fun getComicCategoryList(): List<ComicCategoryModel> =
        withContext(Dispatchers.IO) {
            _comicsApi.getComicCategories().toModel()
        }

    /**
     * Reads only local storage and makes no network call.
     */
    override suspend fun getPreferredCategories(): List<ComicCategoryModel> {
        return withContext(Dispatchers.IO) {
            _appDao.getPreferredCategories().toModel()
        }
    }

    /**
     * Each model is converted to an entity before AppDao receives the list.
     */
    override suspend fun savePreferredCategories(categories: List<ComicCategoryModel>) {
        withContext(Dispatchers.IO) {
            _appDao.savePreferredCategories(
                categories.map { it.toEntity() }
            )
        }
    }

    override suspend fun deleteAllPreferredCategories() {
        withContext(Dispatchers.IO) {
            _appDao.deleteAllPreferredCategories()
        }
    }

    /**
     * Recommendations use the categories the caller passes in, not the ones saved through
     * savePreferredCategories.
     */
    override suspend fun getRecommendedComics(categories: List<ComicCategoryModel>): List<ComicOverviewModel> =
        withContext(Dispatchers.IO) {
            _comicsApi.getRecommendedComics(categories = categories.map { it.toEntity() }).toModel()
        }
}
