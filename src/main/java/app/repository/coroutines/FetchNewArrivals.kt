/*
 * Fetches one page of newly arrived comics from the comics API and maps each resource in the
 * response body into a comic overview model.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.repositoryimpl.mapper.toComicOverviewModel
import jp.co.galnorex.cwapp.repositoryimpl.repository.ComicRepositoryImpl

class FetchNewArrivals(
    private val repository: ComicRepositoryImpl,
    private val offset: Int,
    private val limit: Int,
) {
    suspend operator fun invoke() =
        with(repository._comicsApi.getNewArrivalComics(offset, limit)) {
            body().resources.map { it.toComicOverviewModel() }
        }
}
