/*
 * Suspending task that loads the tag sections from _searchApi and maps each resource of the
 * response body to a GenreOrTagSectionModel, keeping their order.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.model.GenreOrTagSectionModel
import jp.co.galnorex.cwapp.repositoryimpl.mapper.toGenreOrTagSectionModel
import jp.co.galnorex.cwapp.repositoryimpl.repository.SearchRepositoryImpl

internal class FetchTagSectionsTask(private val searchRepository: SearchRepositoryImpl) {

    suspend operator fun invoke(): List<GenreOrTagSectionModel> {
        return searchRepository
            ._searchApi
            .getTags()
            .body()
            .resources
            .map { it.toGenreOrTagSectionModel() }
    }
}
