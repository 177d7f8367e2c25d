/*
 * Declares a use case that maps a ranking request to a list of comic overviews. Its companion
 * factories fix the page size, so callers pick only the category and, for paging, the offset.
 */
package jp.co.galnorex.cwapp.usecase

import jp.co.galnorex.cwapp.model.RankingCategoryModel
import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel

interface GetRankingComics: UseCase<GetRankingComics.GetRankingComicsRequest, List<ComicOverviewModel>> {
    companion object {
        /**
         * Builds a short first batch: offset 0 and limit 5.
         */
        fun requestLimited(category: RankingCategoryModel): GetRankingComicsRequest {
            return GetRankingComicsRequest(
                category = category,
                offset = 0,
                limit = 5
            )
        }

        /**
         * Keeps the caller's offset but fixes the limit at 50, ten times the limited request.
         */
        fun requestPagination(category: RankingCategoryModel, offset: Int): GetRankingComicsRequest {
            return GetRankingComicsRequest(
                category = category,
                offset = offset,
                limit = 50
            )
        }
    }

    data class GetRankingComicsRequest(val category: RankingCategoryModel, val offset: Int, val limit: Int) :
        UseCase.Request
}
