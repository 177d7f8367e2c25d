/*
 * Suspending task that converts the chosen categories to recommendation-category entities, sends
 * them in one _comicsApi request, and maps each returned resource to a ComicOverviewModel.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.model.ComicCategoryModel
import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel
import jp.co.galnorex.cwapp.repositoryimpl.mapper.toComicOverviewModel
import jp.co.galnorex.cwapp.repositoryimpl.mapper.toRecommendationCategoryEntity
import jp.co.galnorex.cwapp.repositoryimpl.repository.ComicRepositoryImpl

internal class FetchRecommendedComicsTask(
    private val comicRepository: ComicRepositoryImpl,
    private val categories: List<ComicCategoryModel>
) {

    /**
     * The mapper is called with true here, unlike the latest-comics and search tasks, which call
     * it with no argument; an empty categories list is sent as it is.
     */
    suspend operator fun invoke(): List<ComicOverviewModel> {
        return comicRepository
            ._comicsApi
            .getRecommendationComics(categories.map { it.toRecommendationCategoryEntity() })
            .body()
            .resources
            .map { it.toComicOverviewModel(true) }
    }
}
