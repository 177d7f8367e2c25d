/*
 * Suspending task that runs one keyword search page on _searchApi and maps each resource of the
 * response body to a ComicOverviewModel.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel
import jp.co.galnorex.cwapp.repositoryimpl.mapper.toComicOverviewModel
import jp.co.galnorex.cwapp.repositoryimpl.repository.SearchRepositoryImpl

internal class SearchComicsPageTask(
    private val searchRepository: SearchRepositoryImpl,
    private val query: String,
    private val offset: Int,
    private val limit: Int
) {

    /**
     * Query, offset and limit are forwarded unchanged; for offset 20 and limit 20 the request
     * carries exactly those values.
     */
    suspend operator fun invoke(): List<ComicOverviewModel> {
        return searchRepository
            ._searchApi
            .searchComics(
                keyword = query,
                offset = offset,
                limit = limit,
            )
            .body()
            .resources
            .map { it.toComicOverviewModel() }
    }
}
