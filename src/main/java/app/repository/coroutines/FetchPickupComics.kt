/*
 * Fetches one page of comics belonging to a pickup from the comics API and maps each returned
 * resource into a comic overview model.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.repositoryimpl.mapper.toComicOverviewModel
import jp.co.galnorex.cwapp.repositoryimpl.repository.ComicRepositoryImpl

class FetchPickupComics(
    private val repository: ComicRepositoryImpl,
    private val pickupId: String,
    private val offset: Int,
    private val limit: Int,
) {
    suspend operator fun invoke() =
        with(repository._comicsApi.getComicsByPickup(pickupId, offset, limit)) {
            body().resources.map { it.toComicOverviewModel() }
        }
}
