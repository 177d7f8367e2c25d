/*
 * Fetches the list of ranking categories from the comic repository without parameters and passes
 * the result back as it comes.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.model.RankingCategoryModel
import jp.co.galnorex.cwapp.repository.ComicRepository
import jp.co.galnorex.cwapp.usecase.GetRankingCategories
import jp.co.galnorex.cwapp.usecase.None

class GetRankingCategoriesImpl constructor(
    private val _comicRepository: ComicRepository
) : GetRankingCategories {
    override suspend fun execute(input: None): List<RankingCategoryModel> {
        return _comicRepository.getRankingCategories()
    }
}
