/*
 * Declares suspend comic queries and storage of preferred categories. Most list queries page by
 * offset and limit, but getUpdateList takes only an offset. Ranking categories and comic
 * categories are fetched whole.
 */
package jp.co.galnorex.cwapp.repository

import jp.co.galnorex.cwapp.model.ComicCategoryModel
import jp.co.galnorex.cwapp.model.RankingCategoryModel
import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel

interface ComicRepository {
    suspend fun getUpdateList(offset: Int): List<ComicOverviewModel>

    suspend fun getNewArrivalComics(offset: Int, limit: Int): List<ComicOverviewModel>

    suspend fun getComicsByRankingCategory(
        rankingCategory: RankingCategoryModel,
        offset: Int,
        limit: Int
    ): List<ComicOverviewModel>

    suspend fun getRankingCategories(): List<RankingCategoryModel>

    suspend fun getComicsByDailyReward(offset: Int, limit: Int): List<ComicOverviewModel>

    suspend fun getComicsByTag(tagId: String, offset: Int, limit: Int): List<ComicOverviewModel>

    suspend fun getComicCategoryList(): List<ComicCategoryModel>

    /**
     * Both genre ids are nullable, so a caller may pass either one, both or neither.
     */
    suspend fun getComicsByGenre(
        genre3Id: String?,
        genre2Id: String?,
        offset: Int,
        limit: Int
    ): List<ComicOverviewModel>

    /**
     * Takes a category list of the same type that savePreferredCategories stores and
     * getPreferredCategories returns.
     */
    suspend fun getRecommendedComics(categories: List<ComicCategoryModel>): List<ComicOverviewModel>

    suspend fun savePreferredCategories(categories: List<ComicCategoryModel>)

    suspend fun getPreferredCategories(): List<ComicCategoryModel>

    suspend fun deleteAllPreferredCategories()

    suspend fun getComicsByPickup(pickupId: String, offset: Int, limit: Int): List<ComicOverviewModel>
}
