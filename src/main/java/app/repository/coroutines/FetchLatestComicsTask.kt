/*
 * Suspending task that asks _comicsApi for comics sorted by latest episode publication, newest
 * first, and maps each resource of the response body to a ComicOverviewModel.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel
import jp.co.galnorex.cwapp.model.ComicsSort
import jp.co.galnorex.cwapp.model.ComicsSortOrder
import jp.co.galnorex.cwapp.repositoryimpl.mapper.toComicOverviewModel
import jp.co.galnorex.cwapp.repositoryimpl.repository.ComicRepositoryImpl

internal class FetchLatestComicsTask(private val comicRepository: ComicRepositoryImpl, private val page: Int) {

    /**
     * The page field is sent as offset with no scaling, so page 3 requests offset 3; no limit is
     * passed from here.
     */
    suspend operator fun invoke(): List<ComicOverviewModel> {
        return comicRepository
            ._comicsApi
            .getComics(
                offset = page,
                sort = ComicsSort.LATEST_EPISODE_PUBLISHED_AT.queryParameter,
                order = ComicsSortOrder.DESC.queryParameter
            )
            .body()
            .resources
            .map { it.toComicOverviewModel() }
    }
}
