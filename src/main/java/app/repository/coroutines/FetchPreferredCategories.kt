/*
 * Returns the preferred categories read from the local DAO, without any network call.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.repositoryimpl.repository.ComicRepositoryImpl

class FetchPreferredCategories(
    private val repository: ComicRepositoryImpl,
) {
    suspend operator fun invoke() =
        repository._appDao.getPreferredCategories()
}
