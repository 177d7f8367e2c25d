/*
 * Returns the stored search history from the search repository; it takes no input and adds no
 * sorting, filtering or error handling of its own.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.model.SearchHistoryModel
import jp.co.galnorex.cwapp.repository.SearchRepository
import jp.co.galnorex.cwapp.usecase.GetSearchHistory
import jp.co.galnorex.cwapp.usecase.None

class GetSearchHistoryImpl constructor(
    private val _searchRepository: SearchRepository
) : GetSearchHistory {
    override suspend fun execute(input: None): List<SearchHistoryModel> {
        return _searchRepository.getHistory()
    }
}
