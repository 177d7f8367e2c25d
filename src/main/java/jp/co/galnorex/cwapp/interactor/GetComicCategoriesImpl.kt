/*
 * Returns the comic category list straight from the comic repository. The None input carries
 * nothing, and this layer adds no error wrapping, so repository exceptions reach callers directly.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.model.ComicCategoryModel
import jp.co.galnorex.cwapp.repository.ComicRepository
import jp.co.galnorex.cwapp.usecase.GetComicCategories
import jp.co.galnorex.cwapp.usecase.None

class GetComicCategoriesImpl(
    private val _comicRepository: ComicRepository
): GetComicCategories {

    override suspend fun execute(input: None): List<ComicCategoryModel> {
        return _comicRepository.getComicCategoryList()
    }
}
