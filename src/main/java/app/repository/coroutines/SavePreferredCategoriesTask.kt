/*
 * Suspending task that hands the given category models straight to _appDao's insert-or-replace
 * call, without mapping them to entities first.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.model.ComicCategoryModel
import jp.co.galnorex.cwapp.repositoryimpl.repository.ComicRepositoryImpl

internal class SavePreferredCategoriesTask(
    private val comicRepository: ComicRepositoryImpl,
    private val categories: List<ComicCategoryModel>
) {

    suspend operator fun invoke() {
        comicRepository._appDao.insertOrReplacePreferredCategories(categories)
    }
}
