/*
 * Deletes all stored search history through the repository's DAO whenever this object is invoked
 * from a coroutine.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.repositoryimpl.repository.SearchRepositoryImpl

class DeleteAllSearchHistory(
    private val repository: SearchRepositoryImpl,
) {
    suspend operator fun invoke() {
        repository._appDao.deleteAllSearchHistory()
    }
}
