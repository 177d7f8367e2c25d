/*
 * Declares a use case that takes comic categories wrapped in a request. It yields None, so callers
 * get no data back.
 */
package jp.co.galnorex.cwapp.usecase

import jp.co.galnorex.cwapp.model.ComicCategoryModel

interface PreferComicCategories : UseCase<PreferComicCategories.PreferComicCategoriesRequest, None> {
    companion object {
        fun request(comicCategories: List<ComicCategoryModel>): PreferComicCategoriesRequest {
            return PreferComicCategoriesRequest(comicCategories)
        }
    }

    data class PreferComicCategoriesRequest(val comicCategories: List<ComicCategoryModel>) : UseCase.Request
}
