/*
 * Deletes one search history entry through the repository's DAO.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.model.SearchHistoryModel
import jp.co.galnorex.cwapp.repositoryimpl.repository.SearchRepositoryImpl

/**
 * The entry is fixed at construction, so each different entry to delete needs its own instance,
 * while repeated invokes target the same entry.
 */
class DeleteSearchHistory2(
    private val repository: SearchRepositoryImpl,
    private val history: SearchHistoryModel,
) {
    suspend operator fun invoke() {
        repository._appDao.deleteSearchHistory(history)
    }
}
