/*
 * Implements ComicRepository by running every operation on Dispatchers.IO. Pickup, ranking,
 * new-arrival, tag and recommended comics are built by helper objects that receive the repository
 * and are then invoked. Genre, daily-reward and recommendation-category lists go through
 * fetchComics, fetchDailyRewardComics and fetchRecommendationCategories, which get no explicit
 * repository argument. Preferred categories are read and saved through helpers and deleted by
 * calling _appDao directly, so this class reaches both the comics API and the local database
 * through its two internal properties.
 */
package jp.co.galnorex.cwapp.repositoryimpl.repository

import jp.co.galnorex.cwapp.bff.openapi.api.ComicsApi
import jp.co.galnorex.cwapp.model.ComicCategoryModel
import jp.co.galnorex.cwapp.model.RankingCategoryModel
import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel
import jp.co.galnorex.cwapp.repository.ComicRepository
import jp.co.galnorex.cwapp.repositoryimpl.database.AppDao
import app.repository.coroutines.FetchComics2
import app.repository.coroutines.FetchDailyRanking
import app.repository.coroutines.FetchDailyRankingCategoriesTask
import app.repository.coroutines.FetchLatestComicsTask
import app.repository.coroutines.FetchNewArrivals
import app.repository.coroutines.FetchPickupComics
import app.repository.coroutines.FetchPreferredCategories
import app.repository.coroutines.FetchRecommendedComicsTask
import app.repository.coroutines.SavePreferredCategoriesTask
import app.repository.coroutines.fetchComics
import app.repository.coroutines.fetchDailyRewardComics
import app.repository.coroutines.fetchRecommendationCategories
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ComicRepositoryImpl(
    internal val _comicsApi: ComicsApi,
    internal val _appDao: AppDao,
) : ComicRepository {

    override suspend fun getComicsByPickup(
        pickupId: String,
        offset: Int,
        limit: Int,
    ): List<ComicOverviewModel> =
        withContext(Dispatchers.IO) {
            // Each helper below is created on each call and then invoked with (), so no helper
            // instance outlives one request.
            FetchPickupComics(this@ComicRepositoryImpl, pickupId, offset, limit)()
        }

    override suspend fun getComicsByRankingCategory(
        rankingCategory: RankingCategoryModel,
        offset: Int,
        limit: Int,
    ): List<ComicOverviewModel> =
        withContext(Dispatchers.IO) {
            FetchDailyRanking(this@ComicRepositoryImpl, rankingCategory, offset, limit)()
        }

    override suspend fun getComicsByGenre(
        genre3Id: String?, genre2Id: String?, offset: Int, limit: Int
    ): List<ComicOverviewModel> =
        withContext(Dispatchers.IO) {
            // Genre ids are nullable and passed by name, so their order here differs from the
            // signature without mixing them up.
            fetchComics(
                genre2Id = genre2Id, genre3Id = genre3Id, offset = offset, limit = limit
            )
        }

    override suspend fun getUpdateList(offset: Int): List<ComicOverviewModel> =
        withContext(Dispatchers.IO) {
            // The caller's offset is handed to the helper's page parameter, not to an item offset.
            FetchLatestComicsTask(this@ComicRepositoryImpl, page = offset)()
        }

    override suspend fun getNewArrivalComics(
        offset: Int, limit: Int
    ): List<ComicOverviewModel> =
        withContext(Dispatchers.IO) {
            FetchNewArrivals(this@ComicRepositoryImpl, offset = offset, limit = limit)()
        }

    override suspend fun getComicsByDailyReward(
        offset: Int,
        limit: Int,
    ): List<ComicOverviewModel> =
        withContext(Dispatchers.IO) {
            fetchDailyRewardComics(
                offset = offset,
                limit = limit,
            )
        }

    override suspend fun getComicsByTag(
        tagId: String,
        offset: Int,
        limit: Int
    ): List<ComicOverviewModel> =
        withContext(Dispatchers.IO) {
            // The tag id is passed by position right after the repository, and paging is passed by
            // name.
            FetchComics2(
                this@ComicRepositoryImpl,
                tagId,
                offset = offset,
                limit = limit
            )()
        }

    override suspend fun getRankingCategories(): List<RankingCategoryModel> =
        withContext(Dispatchers.IO) {
            // Ranking categories are fetched with no paging values.
            FetchDailyRankingCategoriesTask(this@ComicRepositoryImpl)()
        }

    override suspend fun getComicCategoryList(): List<ComicCategoryModel> =
        withContext(Dispatchers.IO) {
            fetchRecommendationCategories()
        }

    override suspend fun getPreferredCategories(): List<ComicCategoryModel> {
        return withContext(Dispatchers.IO) {
            FetchPreferredCategories(this@ComicRepositoryImpl)()
        }
    }

    override suspend fun savePreferredCategories(categories: List<ComicCategoryModel>) {
        withContext(Dispatchers.IO) {
            // Whatever the save helper returns is dropped, as this method returns Unit.
            SavePreferredCategoriesTask(
                this@ComicRepositoryImpl, categories
            )()
        }
    }

    override suspend fun deleteAllPreferredCategories() {
        withContext(Dispatchers.IO) {
            // Deletion skips the helper layer and calls the DAO directly on the IO dispatcher.
            _appDao.deleteAllPreferredCategories()
        }
    }

    override suspend fun getRecommendedComics(categories: List<ComicCategoryModel>): List<ComicOverviewModel> =
        withContext(Dispatchers.IO) {
            // The chosen categories are passed to the recommendation helper as given, and an empty
            // list gets no special handling here.
            FetchRecommendedComicsTask(this@ComicRepositoryImpl, categories)()
        }
}
