/*
 * Suspending task that requests the daily ranking types from _comicsApi and turns each resource of
 * the response body into a RankingCategoryModel.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.model.RankingCategoryModel
import jp.co.galnorex.cwapp.repositoryimpl.mapper.toRankingCategoryModel
import jp.co.galnorex.cwapp.repositoryimpl.repository.ComicRepositoryImpl

internal class FetchDailyRankingCategoriesTask(private val comicRepository: ComicRepositoryImpl) {

    /**
     * The result keeps the order of the resources list, one model per resource.
     */
    suspend operator fun invoke(): List<RankingCategoryModel> {
        return comicRepository
            ._comicsApi
            .getDailyRankingTypes()
            .body()
            .resources
            .map { it.toRankingCategoryModel() }
    }
}
