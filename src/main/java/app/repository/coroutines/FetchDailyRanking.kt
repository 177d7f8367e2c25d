/*
 * Fetches one page of the daily comic ranking for a category from the comics API and maps each
 * returned resource into a comic overview model.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.model.RankingCategoryModel
import jp.co.galnorex.cwapp.repositoryimpl.mapper.toComicOverviewModel
import jp.co.galnorex.cwapp.repositoryimpl.repository.ComicRepositoryImpl

class FetchDailyRanking(
    private val repository: ComicRepositoryImpl,
    private val category: RankingCategoryModel,
    private val offset: Int,
    private val limit: Int,
) {
    suspend operator fun invoke() =
        with(repository._comicsApi.getDailyRankingByType(category.rawValue, offset, limit)) {
            body().resources.map { it.toComicOverviewModel() }
        }
}
