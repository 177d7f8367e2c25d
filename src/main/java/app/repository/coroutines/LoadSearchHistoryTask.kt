/*
 * Suspending task that reads the stored search history from the local _appDao, with no network
 * call, and maps each row to a SearchHistoryModel.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.model.SearchHistoryModel
import jp.co.galnorex.cwapp.repositoryimpl.mapper.toSearchHistoryModel
import jp.co.galnorex.cwapp.repositoryimpl.repository.SearchRepositoryImpl

internal class LoadSearchHistoryTask(private val searchRepository: SearchRepositoryImpl) {

    /**
     * This is the same list that SaveSearchHistoryTask counts against its 30-entry cap.
     */
    suspend operator fun invoke(): List<SearchHistoryModel> {
        return searchRepository
            ._appDao
            .getSearchHistory()
            .map { it.toSearchHistoryModel() }
    }
}
