/*
 * Fetches recommended comics for the given categories by passing the list unchanged to the comic
 * repository, so an empty list is handled however that repository handles it.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.model.ComicCategoryModel
import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel
import jp.co.galnorex.cwapp.repository.ComicRepository
import jp.co.galnorex.cwapp.usecase.GetRecommendedComics

class GetRecommendedComicsImpl constructor(
    private val _comicRepository: ComicRepository
) : GetRecommendedComics {
    override suspend fun execute(input: List<ComicCategoryModel>): List<ComicOverviewModel> {
        return _comicRepository.getRecommendedComics(input)
    }
}
