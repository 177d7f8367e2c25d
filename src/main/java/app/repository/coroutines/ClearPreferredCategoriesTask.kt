/*
 * Deletes all stored preferred categories through the comic repository's local DAO and returns
 * nothing.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.repositoryimpl.repository.ComicRepositoryImpl

class ClearPreferredCategoriesTask {
    suspend fun run(repository: ComicRepositoryImpl) {
        repository._appDao.deleteAllPreferredCategories()
    }
}
