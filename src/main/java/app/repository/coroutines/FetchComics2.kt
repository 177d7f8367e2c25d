/*
 * Fetches one page of comics from the comics API and maps each resource in the response body into
 * a comic overview model, keeping the API's order.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.repositoryimpl.mapper.toComicOverviewModel
import jp.co.galnorex.cwapp.repositoryimpl.repository.ComicRepositoryImpl

class FetchComics2(
    private val repository: ComicRepositoryImpl,
    private val keyword: String,
    private val offset: Int,
    private val limit: Int,
) {
    suspend operator fun invoke() =
        with(repository._comicsApi.getComics(tagId = keyword, offset = offset, limit = limit)) {
            body().resources.map { it.toComicOverviewModel() }
        }
}
